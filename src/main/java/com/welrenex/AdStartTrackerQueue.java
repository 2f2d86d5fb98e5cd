/*
 * AdUnit queue whose synchronized push wakes every thread waiting on this queue's monitor, even
 * when the inherited push throws.
 */
package com.welrenex;

public class AdStartTrackerQueue extends ObjectQueue<AdUnit> {
	
	public final MintegralAdapter owner;

	public AdStartTrackerQueue(MintegralAdapter cowner) {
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
