/*
 * Runnable that invokes the stored Callback2 with a null input, on whichever thread runs it.
 */
package com.welrenex;

public class CallbackRunnable implements Runnable {

	public final CallbackDispatcher owner;
	public final Callback2 callback;

	public CallbackRunnable(CallbackDispatcher eE, Callback2 d2) {
		owner= eE;
		callback=d2;
	}

	@Override
	public void run() {
		callback.call(null);
	}

}
