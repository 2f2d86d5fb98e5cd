/*
 * Callback2 that takes an AdPlacement result and returns null without acting on it; it holds the
 * owning listener.
 */
package com.welrenex;

public class ResultToVoidConverter implements Callback2<Void, AdPlacement> {


	public final StartAppNativeListener owner;

    public ResultToVoidConverter(StartAppNativeListener listenerToWrap) {
		owner = listenerToWrap;
		
	}

	@Override
	public Void call(AdPlacement result) {
		// the result is ignored
		return null;
	}

}
