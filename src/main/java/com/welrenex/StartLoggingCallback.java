/*
 * A placement callback that only logs the placement at debug level through StartAppAdLoader's
 * logger, then returns null.
 */
package com.welrenex;

public class StartLoggingCallback implements Callback2<Void, AdPlacement> {

	public final StartAppAdLoader owner;

	public StartLoggingCallback(StartAppAdLoader startAppAdLoader) {
		this.owner = startAppAdLoader;
	}

	@Override
	public Void call(AdPlacement arg0) {
		StartAppAdLoader.getLogger().debug("starting "+arg0);
		
		return null;
	}

}
