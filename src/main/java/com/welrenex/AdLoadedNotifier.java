/*
 * Runnable that fetches the listener stored in an engine ListenerHolder and reports that the ad
 * loaded. The listener must be non-null when this runs.
 */
package com.welrenex;

import com.welrenex.engine.AdEngineImpl;

public class AdLoadedNotifier implements Runnable {
	
	public final AdEngineImpl.ListenerHolder holder;
	
	public AdLoadedNotifier(final AdEngineImpl.ListenerHolder holderIn) {
		holder= holderIn;
	}

	@Override
	public void run() {
		AdEngineImpl.ListenerHolder.getListener(holder).adLoaded();
	}

}
