package com.welrenex;

/**
 * Ignores what it is called with.
 */
public class NoOpCallback implements Callback2<Void, Boolean> {
	public final Object owner;

	public NoOpCallback(Object owner) {
		this.owner = owner;
	}

	@Override
	public Void call(Boolean input) {
		return null;
	}
}
