/*
 * Declares an empty class with no fields or methods.
 */
package nd.huayu.gyt.wx;

public class WeixinMedia {
}
