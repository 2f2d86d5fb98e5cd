/*
 * Runnable that stores a value under the "postitial-assets" key of the holder's properties; an
 * encoding failure is only logged.
 */
package com.welrenex;

public class PostitialSaveTask implements Runnable {
	
	public final PropertyStore.Holder owner;
	public final String value;

	public PostitialSaveTask(PropertyStore.Holder owner, String value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		try {
			PropertyStore.Holder.getProperties(owner).put("postitial-assets", value);
		} catch (EncodingException e2) {
			PropertyStore.getLogger().error("ERROR saving property", e2);
		}
	}
}
