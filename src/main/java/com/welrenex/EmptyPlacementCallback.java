/*
 * A placement callback that does nothing and returns null; it only keeps the FlurryNativeListener
 * passed to it.
 */
package com.welrenex;

public class EmptyPlacementCallback implements Callback2<Void,AdPlacement> {

	public final FlurryNativeListener host;

	public EmptyPlacementCallback(FlurryNativeListener flurryNativeListener) {
		this.host = flurryNativeListener;
		
	}

	@Override
	public Void call(AdPlacement arg0) {
		
		return null;
	}
	

}
