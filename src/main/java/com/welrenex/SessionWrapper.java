/*
 * Handle that only keeps a reference to its provider delegate.
 */
package com.welrenex;

public class SessionWrapper implements AdHandle {
	
	public final MoPubAdProvider delegate;

	public SessionWrapper(MoPubAdProvider delegate) {
		this.delegate = delegate;
	}
}
