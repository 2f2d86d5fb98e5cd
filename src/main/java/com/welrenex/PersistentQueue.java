package com.welrenex;

import java.util.LinkedList;

/**
 * Keeps the list of a queue in a cache under the queue's name; a new list comes from the factory.
 */
public class PersistentQueue<E> {

	public final String name;
	public final MutableCache<String, LinkedList<E>> cache;
	public final ThrowingSupplier<LinkedList<E>> factory;

	public PersistentQueue(String name, MutableCache<String, LinkedList<E>> cache, ThrowingSupplier<LinkedList<E>> factory) {
		this.name = name;
		this.cache = cache;
		this.factory = factory;
	}

	public LinkedList<E> load() throws EncodingException {
		LinkedList<E> list = cache.get(name);
		return list != null ? list : factory.get();
	}

	public void save(LinkedList<E> list) throws EncodingException {
		cache.put(name, list);
	}
}
