/*
 * Backs MutableCache with a HashMap, and every method locks the cache instance, so calls from
 * different threads run one at a time.
 */
package com.welrenex;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache in memory.
 */
public class InMemoryCache<K, V> implements MutableCache<K, V> {

	/**
	 * HashMap allows null values, so a null from get does not tell an absent key from a null
	 * value; contains does.
	 */
	public final Map<K, V> map = new HashMap<K, V>();

	@Override
	public synchronized V get(K key) {
		return map.get(key);
	}

	@Override
	public synchronized boolean contains(K key) {
		return map.containsKey(key);
	}

	@Override
	public synchronized void put(K key, V value) {
		map.put(key, value);
	}

	@Override
	public synchronized void remove(K key) {
		map.remove(key);
	}

	@Override
	public synchronized void clear() {
		map.clear();
	}
}
