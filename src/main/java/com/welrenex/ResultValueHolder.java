package com.welrenex;

/**
 * The outcome of a Mintegral load posted to the main thread; pushing it wakes the waiting loader.
 */
public class ResultValueHolder extends ValueHolder<EmptyMarker3> {

	public final MintegralAdapter owner;

	public ResultValueHolder(MintegralAdapter owner) {
		this.owner = owner;
	}

	@Override
	public synchronized void push(EmptyMarker3 value) {
		try {
			super.push(value);
		} finally {
			notifyAll();
		}
	}
}
