/*
 * Converts between raw strings and form-encoded UTF-8 text. Any failure, including a runtime one
 * such as a null value or a malformed percent escape on decode, comes out as EncodingException.
 */
package com.welrenex;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Form-encodes a value for a URL query (a space becomes '+'), and decodes it back.
 */
public class UrlCodec implements Converter<String, String> {

	@Override
	public String convert(String value) throws EncodingException {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException | RuntimeException e) {
			throw new EncodingException("Cannot encode", e);
		}
	}

	@Override
	public String convertBack(String value) throws EncodingException {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (UnsupportedEncodingException | RuntimeException e) {
			throw new EncodingException("Cannot decode", e);
		}
	}
}
