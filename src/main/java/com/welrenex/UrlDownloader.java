/*
 * Copies the response body of the url into the given stream, with 10-second connect and read
 * timeouts. Both streams are closed and the connection is disconnected whether the copy succeeds
 * or throws.
 */
package com.welrenex;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url into a stream, which it closes.
 */
public final class UrlDownloader {

	private UrlDownloader() {
	}

	public static void download(OutputStream out, String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try (OutputStream target = out; InputStream in = connection.getInputStream()) {
			byte[] buffer = new byte[8192];
			// The loop stops when read returns -1 at end of stream.
			for (int n; (n = in.read(buffer)) > 0; ) {
				target.write(buffer, 0, n);
			}
		} finally {
			connection.disconnect();
		}
	}
}
