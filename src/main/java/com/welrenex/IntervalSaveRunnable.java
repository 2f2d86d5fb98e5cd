/*
 * Runnable that writes its interval as a decimal string into the holder's properties under the
 * postitial-interval key. An encoding failure is logged rather than thrown.
 */
package com.welrenex;

public class IntervalSaveRunnable implements Runnable {

 
	public final PropertyStore.Holder target;
	public final int interval;

	public IntervalSaveRunnable(PropertyStore.Holder h, int interval) {
		target=h;
		this.interval=interval;
		
	}
	@Override
	public void run() {
		try {
			PropertyStore.Holder.getProperties(target).put("postitial-interval", String.valueOf(interval));
		} catch (EncodingException e) {
			PropertyStore.getLogger().error("ERROR saving property", e);
		}
	}

}
