/*
 * When run, stores the boolean under postitial-initialized in the holder's properties as the
 * string "true" or "false". An EncodingException is logged, not rethrown.
 */
package com.welrenex;

public class PropertySaveRunner implements Runnable {
	
	public final PropertyStore.Holder property;
	public final boolean value;

	public PropertySaveRunner(final PropertyStore.Holder inProperty, final boolean inValue) {
		property = inProperty;
		value = inValue;
	}

	@Override
	public void run() {
		try {
			PropertyStore.Holder.getProperties(property).put("postitial-initialized", String.valueOf(value));
		} catch (final EncodingException e) {
			PropertyStore.getLogger().error("ERROR saving property", e);
		}
	}

}
