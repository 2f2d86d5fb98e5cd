/*
 * Runnable that calls start on the engine held by the given EngineHolder.
 */
package com.welrenex;

import com.welrenex.engine.AdEngineImpl;

public class EngineStartTask implements Runnable {

	public final AdEngineImpl.EngineHolder engineHolder;

	public EngineStartTask(AdEngineImpl.EngineHolder engineHolder) {
		super();
		this.engineHolder = engineHolder;
	}

	@Override
	public void run() {
		// The engine is fetched from the holder when the task runs, not when it is built.
		AdEngineImpl.EngineHolder.getEngine(engineHolder).start();
	}

}
