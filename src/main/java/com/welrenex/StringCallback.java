/*
 * Callback that hands each string to the manager's tracker and always returns null.
 */
package com.welrenex;

public class StringCallback implements Callback2<Void, String> {

	public final AdClientManager owner;

	public StringCallback(AdClientManager a) {
		this.owner = a;
	}
	@Override
	public Void call(String params) {

		AdClientManager.getTracker(owner).track(params);

		return null;
	}

}
