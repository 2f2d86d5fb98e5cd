/*
 * Sink that keeps only the last value pushed; the field is volatile, so readers on other threads
 * see the latest push.
 */
package com.welrenex;

public class ValueHolder<Value> implements ResultSink<Value>{

	public volatile Value value;
	
	@Override
	public Value getValue() {
		return value;
	}

	@Override
	public void push(Value o) {
		value = o;
	}

}
