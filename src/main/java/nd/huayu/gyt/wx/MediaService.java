/*
 * Contract for uploading media and for downloading media, returning a result string.
 */
package nd.huayu.gyt.wx;

public interface MediaService {
	public WeixinMedia uploadMedia();

	/**
	 * 根据微信端的id获取媒体文件，存储到本地的服务器
	 * 
	 * @param mediaType 媒体类型，作为本地存储的子目录
	 */
	public String downloadMedia(String mediaType);

}
