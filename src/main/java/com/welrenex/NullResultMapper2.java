/*
 * A callback that ignores the placement and always returns null; the loader passed in is only
 * stored.
 */
package com.welrenex;

public class NullResultMapper2 implements Callback2< Void,  AdPlacement>{
	public final AlternatingAdLoader source;

	public NullResultMapper2(AlternatingAdLoader source) {
		this.source = source;
	}

	@Override
	public Void call(AdPlacement adInst) {
		return null;
	}

}
