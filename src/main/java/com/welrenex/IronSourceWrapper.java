/*
 * Holds an IronSourceAdProvider so it can be passed around as an AdHandle.
 */
package com.welrenex;

public class IronSourceWrapper implements AdHandle {
	
	public final IronSourceAdProvider target;
	
	public IronSourceWrapper(IronSourceAdProvider target) {
		this.target = target;
	}

}
