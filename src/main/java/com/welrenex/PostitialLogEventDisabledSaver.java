/*
 * Writes the flag as "true" or "false" under postitial-logevent-disabled in the holder's
 * properties. An EncodingException is logged, not rethrown, so whoever runs this sees no failure.
 */
package com.welrenex;

public class PostitialLogEventDisabledSaver implements Runnable{
	
	public final PropertyStore.Holder owner;
	public final boolean disabled;

	public PostitialLogEventDisabledSaver(PropertyStore.Holder holder, boolean disabled) {
		owner=holder;
		this.disabled=disabled;
	}

	@Override
	public void run() {
		         
		try {
             PropertyStore.Holder.getProperties(owner).put("postitial-logevent-disabled", String.valueOf(disabled));
         } catch (EncodingException e) {
             PropertyStore.getLogger().error("ERROR saving property", e);
         }		
	}

}
