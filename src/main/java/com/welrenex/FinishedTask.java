package com.welrenex;

/**
 * Reports a presented ad's completion, as heard by an AdEventListener3, to the dispatcher's listener.
 */
public class FinishedTask implements Runnable {
	public final AdEventListener3 owner;
	public final boolean flag;

	public FinishedTask(AdEventListener3 owner, boolean flag) {
		this.owner = owner;
		this.flag = flag;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.owner.owner).videoCompleted(!flag);
	}
}
