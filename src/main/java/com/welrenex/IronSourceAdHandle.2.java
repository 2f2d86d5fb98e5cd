package com.welrenex;

/**
 * Only keeps the provider reference and adds no methods of its own.
 */
public class IronSourceAdHandle implements AdHandle {
	public final IronSourceAdProvider delegate;
	public IronSourceAdHandle(IronSourceAdProvider owner) {
		this.delegate = owner;
		
	}

}
