package com.welrenex;

public class AdStartTrackerQueue extends ObjectQueue<AdUnit> {
	
	public final AdStartTracker owner;

	public AdStartTrackerQueue(AdStartTracker cowner) {
		super();
		owner = cowner;
		
	}

	
	@Override
	public synchronized void push(AdUnit ob) {
		try {
			super.push(ob);
		} finally {
			notifyAll();
		}
	}

}
