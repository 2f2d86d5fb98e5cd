package com.welrenex;

import java.util.LinkedList;

/**
 * A first-in, first-out queue; getValue peeks at the head.
 */
public class ObjectQueue<T> {
	public final LinkedList<T> items = new LinkedList<T>();

	public synchronized void push(T item) {
		items.add(item);
	}

	public synchronized T poll() {
		return items.poll();
	}

	public synchronized T getValue() {
		return items.peek();
	}
}
