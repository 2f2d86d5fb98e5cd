package com.welrenex;

// This handler callback has a delegate back reference to its managed adaptor
public class DelegatingCallbackB implements AdHandle {

	public final MintegralAdapter delegate;

	public DelegatingCallbackB(MintegralAdapter mintegralAdapter) {
		this.delegate = mintegralAdapter;
	}

}
