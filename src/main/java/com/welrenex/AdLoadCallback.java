package com.welrenex;

/**
 * Told when a load attempt starts and when its waterfall starts for a request key.
 */
public interface AdLoadCallback {

	void start();

	void onStart(String requestKey);
}
