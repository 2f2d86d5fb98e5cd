/*
 * A callback that ignores the placement and always returns null; the controller passed in is only
 * stored.
 */
package com.welrenex;

public class NullResultConverter implements Callback2<Void,AdPlacement>{
	public final AdController source;

	public NullResultConverter(AdController source) {
		this.source = source;
	}
	
	@Override
	public Void call(AdPlacement placement) {
		return null;
	}
}
