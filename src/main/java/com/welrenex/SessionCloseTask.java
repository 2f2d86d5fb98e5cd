/*
 * When run, calls the action held by the session's debouncer with a null argument.
 */
package com.welrenex;

public class SessionCloseTask implements Runnable {

	public final DebounceRunnable session;
	
	public SessionCloseTask(final DebounceRunnable session){
		this.session = session;
	}
	
	@Override
	public void run() {
		Debouncer.getAction(session.debouncer).call(null);
	}

}
