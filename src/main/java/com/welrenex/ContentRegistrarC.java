package com.welrenex;

/**
 * Handle that only holds a reference to its provider.
 */
public class ContentRegistrarC implements AdHandle {
	public final MintegralAdapter target;
	public ContentRegistrarC(final MintegralAdapter target) {
		this.target = target;
	}
}
