/*
 * Queue of ad units that, after each push, wakes every thread waiting on its monitor, even when
 * the push throws.
 */
package com.welrenex;

public class NotifyingAdStack extends ObjectQueue<AdUnit> {


	public final AdEventBus eventBus;

	public NotifyingAdStack(AdEventBus eventBus) {
		this.eventBus = eventBus;
	
	}

	@Override
	public synchronized void push(AdUnit itm) {
		try{
			super.push(itm);
		}finally{
			notifyAll();
		}
	}

}
