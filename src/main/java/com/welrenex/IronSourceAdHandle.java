/*
 * An AdHandle that only carries a reference to its ad provider.
 */
package com.welrenex;

public class IronSourceAdHandle implements AdHandle {


	public final IronSourceAdProvider provider;

	public IronSourceAdHandle(IronSourceAdProvider provider) {
		this.provider = provider;
	}

}
