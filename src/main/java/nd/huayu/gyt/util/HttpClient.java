/*
 * Downloads an HTTP response body to a file by opening a connection with the given method,
 * creating any missing parent folders, copying the stream over any existing file and returning the
 * given path.
 */
package nd.huayu.gyt.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class HttpClient {
	public static String requestFile(String requestUrl, String method, String filePath) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
		conn.setRequestMethod(method.toUpperCase());
		Path path = Paths.get(filePath);
		// Paths without a directory part have a null parent, which this call rejects.
		Files.createDirectories(path.getParent());
		try (InputStream in = conn.getInputStream()) {
			Files.copy(in, path, StandardCopyOption.REPLACE_EXISTING);
		} finally {
			conn.disconnect();
		}
		return filePath;
	}
}
