/*
 * Callback that ignores its input and returns null. The video load task is only held.
 */
package com.welrenex;

public class EmptyVoidCallback implements Callback2<Void, Void> {

	public final LoadVideoTask owner;
	
	public EmptyVoidCallback(LoadVideoTask loadVideoTask) {
		owner = loadVideoTask;
	}

	@Override
	public Void call(Void args) {
		return null;
	}

}
