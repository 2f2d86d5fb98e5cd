package com.welrenex;

import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.Map;

/**
 * When run, loads native ads for the owner's ad unit on the owner's activity through
 * MtgNativeHandler, with the ad count set to 1. A load listener and a tracking listener are
 * attached before load is called.
 */
public class MintegralNativeLoader implements Runnable {

	public final AdPostTask owner;

	public MintegralNativeLoader(final AdPostTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Map<String, Object> properties = MtgNativeHandler.getNativeProperties(owner.adUnitId);
		properties.put("ad_num", 1);
		MtgNativeHandler handler = new MtgNativeHandler(properties, owner.activity);
		handler.setAdListener(new MintegralNativeListener2(this,handler));
		handler.setTrackingListener(new MintegralNativeTrackingListener(this));
		handler.load();
	}

}
