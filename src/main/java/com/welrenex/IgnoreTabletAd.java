package com.welrenex;

// This handler callback has a delegate back reference to its managed adaptor
public class IgnoreTabletAd implements AdHandle {

	public final MintegralAdapter delegate;

	public IgnoreTabletAd(MintegralAdapter mintegralAdapter) {
		this.delegate = mintegralAdapter;
	}

}
