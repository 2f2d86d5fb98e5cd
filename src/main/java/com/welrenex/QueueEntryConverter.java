/*
 * Turns a list of queue ids into comma-separated UTF-8 bytes and parses such bytes back into ids;
 * a piece that is not a long fails the whole decode.
 */
package com.welrenex;

import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

/**
 * The ids of a persistent queue as comma-separated UTF-8 text, and back.
 */
public class QueueEntryConverter implements Converter<LinkedList<Long>, byte[]> {

	@Override
	public byte[] convert(LinkedList<Long> ids) {
		return DateFormats.join(ids, ",").getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public LinkedList<Long> convertBack(byte[] bytes) throws EncodingException {
		LinkedList<Long> ids = new LinkedList<Long>();
		// Example: "3, 7,,9" splits into "3", " 7", "" and "9"; the empty piece is skipped and "
		// 7" is trimmed, giving [3, 7, 9].
		for (String id : new String(bytes, StandardCharsets.UTF_8).split(",")) {
			if (!id.isEmpty()) {
				try {
					ids.add(Long.valueOf(id.trim()));
				} catch (NumberFormatException e) {
					throw new EncodingException("not an id: " + id, e);
				}
			}
		}
		return ids;
	}
}
