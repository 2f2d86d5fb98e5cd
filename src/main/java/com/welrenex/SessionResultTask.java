package com.welrenex;

/**
 * Reports a session's result, as heard by an AdEventForwarder22, to the dispatcher's listener.
 */
public class SessionResultTask implements Runnable {
	public final AdEventForwarder22 owner;
	public final boolean flag;

	public SessionResultTask(AdEventForwarder22 owner, boolean flag) {
		this.owner = owner;
		this.flag = flag;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.owner.owner).videoCompleted(flag);
	}
}
