/*
 * Fills a media-download URL with a token and a media id at construction, then downloads that
 * media into a type-named subdirectory under a fixed base directory. It returns the result of
 * HttpClient.requestFile, or an empty string on any failure.
 */
package nd.huayu.gyt.wx.impl;

import java.nio.file.Path;
import java.nio.file.Paths;

import nd.huayu.gyt.util.HttpClient;
import nd.huayu.gyt.wx.MediaService;
import nd.huayu.gyt.wx.WeixinMedia;

public class MediaServiceImpl implements MediaService {
	public String requestUrl = "https://api.weixin.qq.com/cgi-bin/media/get?access_token=ACCESS_TOKEN&media_id=MEDIA_ID";
	public String media_id = "";

	public MediaServiceImpl(String access_token, String media_id){
		// For example, token abc and id m1 give ...access_token=abc&media_id=m1. The replacement
		// is literal, so the inserted values are not escaped.
		this.requestUrl = this.requestUrl.replace("ACCESS_TOKEN", access_token).replace("MEDIA_ID", media_id);
		this.media_id = media_id;
	}

	@Override
	public WeixinMedia uploadMedia() {
		return null;
	}

	@Override
	public String downloadMedia(String mediaType) {
		// Masks the token value, up to the next ampersand, before the URL is logged.
		System.out.println(this.requestUrl.replaceAll("token=[^&]*", "token=***"));
		String retData = "";
		try {
			String baseDir = "/usr/local/tomcat7/webapps/wx_download/";
			String filePath = baseDir+mediaType+"/"+media_id;
			Path base = Paths.get(baseDir).toAbsolutePath().normalize();
			Path target = Paths.get(filePath).toAbsolutePath().normalize();
			// Rejects any type or id whose dot segments resolve outside the base directory or onto
			// the base itself.
			if (!target.startsWith(base) || target.equals(base)) {
				throw new IllegalArgumentException("Invalid media path: " + mediaType + "/" + media_id);
			}
			retData = HttpClient.requestFile(this.requestUrl, "get",filePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(retData);

		return retData;
	}
}
