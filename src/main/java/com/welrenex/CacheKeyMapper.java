package com.welrenex;

/**
 * Turns the id of a queued entry into its cache key, and back.
 */
public class CacheKeyMapper implements Converter<Long, String> {

	@Override
	public String convert(Long id) {
		return String.valueOf(id);
	}

	@Override
	public Long convertBack(String key) throws EncodingException {
		try {
			return Long.valueOf(key);
		} catch (NumberFormatException e) {
			throw new EncodingException("not an id: " + key, e);
		}
	}
}
