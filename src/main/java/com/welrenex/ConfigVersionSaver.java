/*
 * Runnable that stores the given version under the postitial-config-version key in the holder's
 * properties; an EncodingException is logged instead of propagating.
 */
package com.welrenex;

public class ConfigVersionSaver implements Runnable {

	public final PropertyStore.Holder owner;
	public final String version;
	
	public ConfigVersionSaver(PropertyStore.Holder owner, String version) {
		this.owner = owner;
		this.version = version;
	}

	@Override
	public void run() {		try {
		
			PropertyStore.Holder.getProperties(owner).put("postitial-config-version", version);
		} catch (EncodingException e) {
			PropertyStore.getLogger().error("ERROR saving property", e);
		}
		
	}
}
