/*
 * Callback that ignores its placement and returns null; it only holds the session.
 */
package com.welrenex;

public class ResultNoopCallback implements Callback2<Void,AdPlacement> {

	public final AppLovinAdSession session;

	public ResultNoopCallback(AppLovinAdSession t) {
		session=t;
	}

	@Override
	public Void call(AdPlacement input) {
		return null;
	}

}
