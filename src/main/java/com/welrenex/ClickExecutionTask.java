package com.welrenex;

/**
 * Reports a presented ad's completion, as heard by an AdEventListener4, to the dispatcher's listener.
 */
public class ClickExecutionTask implements Runnable {
	public final AdEventListener4 owner;
	public final boolean flag;

	public ClickExecutionTask(AdEventListener4 owner, boolean flag) {
		this.owner = owner;
		this.flag = flag;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.host.owner).videoCompleted(flag);
	}
}
