package com.welrenex;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Static URL helpers. The protected constructor passes a null URL and is never called here.
 */
public abstract class HttpUtils extends HttpURLConnection{ 
	public static final String defaultUserAgent = System.getProperty("http.agent");
	protected HttpUtils() {
	      super(null);
	}
	/**
	* Opens a connection to the given URL with the user agent set and
	* 10 second connect and read timeouts.
	*/
	public static HttpURLConnection openConnection2(String uri, Context context) throws IOException {
	Preconditions.checkNotNull(uri);
	
	if(isImproperlyEncoded(uri)) {
		throw new IllegalArgumentException("URL is improperly encoded: " + uri);
	}
	
	try {
		uri = normalizeUrl(uri);
	} catch (Exception e) {
		// Falls back to the original URL if normalization fails.
	}
	
	HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
	// This may create a WebView when called on the main thread.
	conn.setRequestProperty("User-Agent", getUserAgent(context));
	// Both timeouts are 10000 ms, i.e. 10 s.
	conn.setConnectTimeout( 10000 );
	conn.setReadTimeout( 10000 );
	return conn;
	}
	/**
	 * Returns true only when UTF-8 is unsupported. A malformed escape such as "%zz" makes
	 * URLDecoder throw IllegalArgumentException, which leaves this method.
	 */
	public static boolean isImproperlyEncoded(String src) {
	try {
		URLDecoder.decode(src, "UTF-8");
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
		return true;
	}
	return false;
	}
	public static boolean isInvalidUri(String uri) {
	try {
		new URI(uri);
	} catch (URISyntaxException e) {
		return true;
	}
	return false;
	}
	/**
	* Rebuilds the URL from its parts when it is not a valid URI.
	*/
	public static String normalizeUrl(String uri) throws Exception {
	Preconditions.checkNotNull(uri);
	
	if(isImproperlyEncoded(uri)) {
		throw new UnsupportedEncodingException("URL is improperly encoded: " + uri);
	}
	
	URI cleanedUri;
	if(isInvalidUri(uri)) {
		cleanedUri = toUri(uri);
	} else {
		cleanedUri = new URI(uri);
	}
	
	String strippedQuery = cleanedUri.toURL().toString();
	return strippedQuery;
	}
	public static URI toUri(String uri) throws Exception {
	try {
		URL url = new URL(uri);
		return new URI(
				url.getProtocol(),
				url.getUserInfo(),
				url.getHost(),
				url.getPort(),
				url.getPath(),
				url.getQuery(),
				url.getRef()
		);
	} catch (Exception e) {
		throw e;
	}
	}
	
	
	
	/**
	 * Reads to end of stream, then decodes all bytes with the platform default charset. The first
	 * pass appends nothing because amount starts at 0.
	 */
	public static String readToString(InputStream is) throws IOException{
		ByteArrayOutputStream sb = new ByteArrayOutputStream();
		
		byte[] buff = new byte[4096];
		int amount = 0;
		while (amount != -1){
			sb.write(buff, 0 , amount);
			amount = is.read(buff);
		}
		is.close();
		return sb.toString();
	}
	
	/**
	 * Null is ignored, and a close failure is printed rather than thrown.
	 */
	public static void closeQuietly(Closeable closeable){
		if (closeable == null){
			return;
		}
		
		try {
			closeable.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The user agent.
	 *
	 * @return the WebView user agent on the main thread, the system one elsewhere
	 */
	public static String getUserAgent(Context context) {
		Preconditions.checkNotNull(context);
		// A WebView may only be created on the main thread. Elsewhere the http.agent system
		// property is used, which can be null.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			return new WebView(context).getSettings().getUserAgentString();
		} else {
			return defaultUserAgent;
		}
	}
}
