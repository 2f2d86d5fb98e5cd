package com.welrenex;

public class AdQueue2 extends ObjectQueue<AdUnit> {

	
	public final InMobiAdProvider provider;

	public AdQueue2(InMobiAdProvider provider) {
		super();
		this.provider=provider;
	}

	@Override
	public synchronized void push(AdUnit o) {
		
		// wake up threads waiting for an ad
		try {
			super.push(o);
		} finally {
			// In finally, so waiters wake even if the push throws.
			notifyAll();
		}
	}

}
