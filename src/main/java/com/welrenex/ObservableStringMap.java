/*
 * String map that tells its listeners about changes. put reports the key with its new and old
 * value, and a newly added listener is replayed every current entry with a null old value. All
 * methods share the instance lock, so listener calls run while it is held.
 */
package com.welrenex;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ObservableStringMap {

	public final Map<String, String> values;
	/**
	 * Listeners are stored once each. Adding the same listener again stores nothing new but still
	 * replays the entries.
	 */
	public Set<StringResultListener> listeners = new HashSet<StringResultListener>();

	public ObservableStringMap(Map<String, String> existing) {
		values = new HashMap<String, String>(existing);
	}

	public synchronized void put(String key, String value) {
		// old is null when the key is new.
		String old = values.get(key);
		values.put(key, value);
		for (StringResultListener listener : listeners) {
			listener.onResult(key, value, old);
		}
	}

	public synchronized void addListener(StringResultListener listener) {
		listeners.add(listener);
		for (Map.Entry<String, String> next : values.entrySet()) {
			listener.onResult(next.getKey(), next.getValue(), null);
		}
	}

	public synchronized String get(String i) {
		return values.get(i);
	}

	/**
	 * Returns a copy, so callers can read it without holding the lock.
	 */
	public synchronized Map<String, String> snapshot() {
		return new HashMap<String, String>(values);
	}

}
