/*
 * Callback that resumes its AdEventDispatcher when called and ignores its argument.
 */
package com.welrenex;

public class ResumeCallback implements Callback2<Void, Void> {
	public final AdEventDispatcher owner;

	public ResumeCallback(AdEventDispatcher h) {
		owner=h;
	}

	@Override
	public Void call(Void n) {
		AdEventDispatcher.resume(owner);
		return null;
	}
}
