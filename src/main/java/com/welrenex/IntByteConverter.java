/*
 * Converts between big-endian byte arrays and int values.
 */
package com.welrenex;

import java.nio.ByteBuffer;

public class IntByteConverter implements Converter<byte[], Integer> {

	public final static Logger2 log = LoggerFactory
			.getLogger(IntByteConverter.class);

	public IntByteConverter() {
	}

	@Override
	public Integer convert(byte[] from) throws EncodingException {

		// An empty array gives 0, and with more than four bytes only the last four survive the
		// shifts. For example, {0x01, 0x02} gives 258.
		int ret = 0;

		// big-endian: each byte shifts the accumulated value left by 8 bits
		for (int i = 0; i < from.length; i++) {
			ret = (ret << 8) + (from[i] & 0xff);
		}

		return ret;
	}

	@Override
	public byte[] convertBack(Integer from) throws EncodingException {
		// The result is always four big-endian bytes, so 258 becomes {0, 0, 1, 2}.
		return ByteBuffer.allocate(4).putInt(from).array();
	}
}
