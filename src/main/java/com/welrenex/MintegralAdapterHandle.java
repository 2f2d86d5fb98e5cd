package com.welrenex;

/**
 * Wraps a MintegralAdapter instance so it can be passed as an AdHandle.
 */
public class MintegralAdapterHandle implements AdHandle {
	public final MintegralAdapter wrapped;

	public MintegralAdapterHandle(MintegralAdapter wrapped) {
		this.wrapped = wrapped;
	}
}
