package com.welrenex;

/**
 * AdHandle that only carries the given MintegralAdapter to whatever receives the handle.
 */
public class ListenerHolderK implements AdHandle {

	public final MintegralAdapter tracker;

	public ListenerHolderK(MintegralAdapter aa) {
		tracker=aa;
	}

}
