package com.welrenex;

/**
 * Ad handle that only keeps a final reference to its target adapter.
 */
public class IgnorePhoneAd implements AdHandle {
	public final MintegralAdapter target;
	public IgnorePhoneAd(final MintegralAdapter target) {
		this.target = target;
	}
}
