/*
 * Stores the day as a decimal string under postitial-ads-day in the holder's properties. An
 * EncodingException is logged rather than rethrown.
 */
package com.welrenex;

public class PostitialDayPropertySaver implements Runnable{
	
	public final PropertyStore.Holder owner;
	public final int day;

	public PostitialDayPropertySaver(PropertyStore.Holder holder, int day) {
		owner=holder;
		this.day=day;
	}

	@Override
	public void run() {
		 try {
             PropertyStore.Holder.getProperties(owner).put("postitial-ads-day", String.valueOf(day));
         } catch (EncodingException e) {
             PropertyStore.getLogger().error("ERROR saving property", e);
         }		
	}

}
