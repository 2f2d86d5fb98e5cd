/*
 * Ad handle that only keeps a reference to its IronSource provider.
 */
package com.welrenex;

public class AdapterHolder implements AdHandle{
	
	public final IronSourceAdProvider owner;

	public AdapterHolder(IronSourceAdProvider owner) {
		this.owner = owner;
	}
}
