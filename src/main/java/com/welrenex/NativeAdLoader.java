/*
 * Requests one native ad from the Mintegral SDK for the owner's slot. It reads the SDK's native
 * properties, sets ad_num to 1, and creates a handler for the owner's activity.
 */
package com.welrenex;

import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.Map;

public class NativeAdLoader extends InMobiRequestState implements Runnable {
	public final MainThreadPoster2 owner;

	public NativeAdLoader(MainThreadPoster2 owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public void run() {
		final Map<String, Object> properties = MtgNativeHandler.getNativeProperties(owner.slotId);
		properties.put("ad_num", 1);
		MtgNativeHandler mtgHandler = new MtgNativeHandler(properties, owner.activity);
		// Both the load listener and the tracking listener are attached before load(), so they are
		// in place for any callbacks the load produces.
		mtgHandler.setAdListener(new InMobiNativeListener(this, mtgHandler));
		mtgHandler.setTrackingListener(new MintegralTrackingListener(this));
		mtgHandler.load();
	}
}
