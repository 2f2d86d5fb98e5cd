/*
 * Converts a String to UTF-8 bytes and back. Malformed byte sequences decode to replacement
 * characters.
 */
package com.welrenex;

import java.nio.charset.StandardCharsets;

/**
 * Text as UTF-8 bytes, and back.
 */
public class StringByteConverter implements Converter<String, byte[]> {

	@Override
	public byte[] convert(String value) {
		return value.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public String convertBack(byte[] value) {
		return new String(value, StandardCharsets.UTF_8);
	}
}
