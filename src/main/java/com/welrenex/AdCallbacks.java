/*
 * Callback contract with three notifications: ready, closed and error.
 */
package com.welrenex;

public interface AdCallbacks {

	public void onReady();

	public void onClosed();

	public void onError();

}
