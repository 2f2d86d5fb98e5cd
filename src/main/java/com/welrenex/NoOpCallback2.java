/*
 * Callback that ignores its argument and always returns null.
 */
package com.welrenex;

public class NoOpCallback2 implements Callback2<Void, Void> {

	@Override
	public Void call(Void arg0) {
		return null;
	}
}
