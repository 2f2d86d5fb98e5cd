/*
 * KeyedCache extended with put, remove and clear, each of which may throw EncodingException.
 */
package com.welrenex;

public interface MutableCache<TKey, TValue> extends KeyedCache<TKey, TValue> {

	void put(final TKey key, final TValue value) throws EncodingException;

	void remove(TKey key) throws EncodingException;

	void clear() throws EncodingException;
}
