/*
 * Start callback for IronSource that only logs the placement it is given and returns null.
 */
package com.welrenex;

public class StartingLogCallback2 implements Callback2<Void,AdPlacement> {
	
	public final IronSourceAdProvider owner;

	public StartingLogCallback2(IronSourceAdProvider owner){
		this.owner = owner;
	}
	
	@Override
	public Void call(AdPlacement v) {
		IronSourceAdProvider.getLogger().debug("starting " + v);
		return null;
	}

}
