/*
 * AdUnit queue for the Mobfox provider; push runs under the queue's lock and always notifies every
 * waiting thread afterwards.
 */
package com.welrenex;

public class MobfoxAdQueue extends ObjectQueue<AdUnit> {
	

	public final MobfoxAdProvider owner;
	
	public MobfoxAdQueue(MobfoxAdProvider cowner) {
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
