package com.welrenex;

/**
 * Reads through two tiers to a source: a value found lower down is put into the tiers above it.
 */
public class TieredCache<K, V> extends AbstractKeyCache<K, V> {

	public final KeyedCache<K, V> source;
	public final MutableCache<K, V> first;
	public final MutableCache<K, V> second;

	public TieredCache(KeyedCache<K, V> source, MutableCache<K, V> first, MutableCache<K, V> second) {
		this.source = source;
		this.first = first;
		this.second = second;
	}

	@Override
	public V get(K key) throws EncodingException {
		V value = first.get(key);
		if (value != null) {
			return value;
		}
		value = second.get(key);
		if (value == null) {
			value = source.get(key);
			if (value == null) {
				return null;
			}
			second.put(key, value);
		}
		first.put(key, value);
		return value;
	}
}
