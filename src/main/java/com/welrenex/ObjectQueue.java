package com.welrenex;

/**
 * Holds the last value pushed, for a thread that waits for it; poll reads it without taking it.
 */
public class ObjectQueue<T> implements ResultSink<T> {

	public volatile T value;

	@Override
	public void push(T value) {
		this.value = value;
	}

	@Override
	public T getValue() {
		return value;
	}

	public T poll() {
		return value;
	}
}
