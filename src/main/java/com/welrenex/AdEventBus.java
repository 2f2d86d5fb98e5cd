package com.welrenex;

/**
 * The Smaato provider, as its ad queues and banner callbacks name it.
 */
public interface AdEventBus {

	static Logger2 getLog() {
		return SmaatoAdProvider.getLog();
	}
}
