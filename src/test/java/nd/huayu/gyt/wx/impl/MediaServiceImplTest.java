/*
 * Tests media download against a local Python stub on port 18080 that serves a temp folder,
 * checking that the token is not printed, that the file lands under the fixed download path, and
 * that a type leaving that path yields an empty string.
 */
package nd.huayu.gyt.wx.impl;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class MediaServiceImplTest {
	public MediaServiceImpl service(String mediaId) {
		MediaServiceImpl service = new MediaServiceImpl("TOKEN", mediaId);
		// Points requests at the local stub instead of the public API host.
		service.requestUrl = service.requestUrl.replace("https://api.weixin.qq.com", "http://127.0.0.1:18080");
		return service;
	}

	@Test
	public void downloadsMediaAndRefusesPathOutsideBase() throws Exception {
		var folder = Files.createTempDirectory("media");
		Files.write(folder.resolve("m1"), "image bytes".getBytes());
		Process server = new ProcessBuilder("python3", "stubs/weixin_media_server.py", "18080", folder.toString()).start();
		try {
			// Waits for a first byte of stub output before sending requests.
			server.getInputStream().read();
			var out = new java.io.ByteArrayOutputStream();
			System.setOut(new java.io.PrintStream(out));
			String path = service("m1").downloadMedia("image");
			assertFalse(out.toString().contains("TOKEN"));
			assertEquals("/usr/local/tomcat7/webapps/wx_download/image/m1", path);
			assertEquals("image bytes", Files.readString(Paths.get(path)));
			assertEquals("", service("m1").downloadMedia("../x"));
			assertFalse(Files.exists(Paths.get("/usr/local/tomcat7/webapps/x/m1")));
		} finally {
			server.destroy();
		}
	}
}
