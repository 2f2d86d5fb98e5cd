package com.welrenex;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Turns a cache key into a file name that holds no path separator, and back.
 */
public class FileKeyConverter implements Converter<String, String> {

	@Override
	public String convert(String key) throws EncodingException {
		try {
			return URLEncoder.encode(key, "UTF-8").replace("*", "%2A");
		} catch (UnsupportedEncodingException e) {
			throw new EncodingException("Cannot encode", e);
		}
	}

	@Override
	public String convertBack(String name) throws EncodingException {
		try {
			return URLDecoder.decode(name, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			throw new EncodingException("Cannot decode", e);
		}
	}
}
