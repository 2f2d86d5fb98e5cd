package com.welrenex;

/**
 * Answers the value stored under a key, or null.
 */
public interface KeyedCache<K, V> {

	V get(K key) throws EncodingException;

	boolean contains(K key) throws EncodingException;
}
