/*
 * Runnable that starts the AdSlot it was built with, so the slot's start can be handed to an
 * executor or another thread.
 */
package com.welrenex;

import com.welrenex.engine.AdEngineImpl;

public class AdLoadRunnable4 implements Runnable {

	public final AdEngineImpl impl;
	public final AdSlot loader;
	

	public AdLoadRunnable4(AdEngineImpl adEngineImpl, AdSlot l) {
		impl = adEngineImpl;
		loader=l;
		
	}

	@Override
	public void run() {
		
		loader.start();
	}

}
