/*
 * Cache wrapper whose get calls the delegate while holding this wrapper's lock, so only one lookup
 * runs at a time.
 */
package com.welrenex;

public class SynchronizedCache<Key, Value> extends AbstractKeyCache<Key, Value> {

	public final KeyedCache<Key, Value> delegate;

	public SynchronizedCache(KeyedCache<Key, Value> temp) {
		delegate=temp;
	}
	
	@Override
	public synchronized Value get(Key k) throws EncodingException {
		return delegate.get(k);
	}

}
