package com.welrenex;

/**
 * Ad handle that only carries its IronSource provider and adds no behavior.
 */
public class IronSourceAdHandle implements AdHandle {
	public final IronSourceAdProvider delegate;

	public IronSourceAdHandle(IronSourceAdProvider delegate) {
		this.delegate = delegate;
	}
}
