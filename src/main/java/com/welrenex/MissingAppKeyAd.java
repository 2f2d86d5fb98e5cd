/*
 * Wraps one object in a final field so it can travel as an AdHandle.
 */
package com.welrenex;

public class MissingAppKeyAd implements AdHandle {
	public final MintegralAdapter wrapped;

	public MissingAppKeyAd(MintegralAdapter wrapped) {
		this.wrapped = wrapped;
	}
}
