/*
 * Adds the InMobi native to the fields that AdInstance3 keeps; everything else goes to the
 * superclass.
 */
package com.welrenex.android.context.module.inmobi;

import com.inmobi.ads.InMobiNative;
import com.welrenex.AdInstance3;
import com.welrenex.AdPlacement;
import com.welrenex.AdView2;
import com.welrenex.Callback2;
import com.welrenex.LifecycleCallbacks;
import com.welrenex.ObservableStringMap;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded InMobi native ad; the native presenter builds its view from the InMobi native.
 */
public class InMobiRefreshedNativeAd extends AdInstance3 {

	public final InMobiNative inMobiNative;

	public InMobiRefreshedNativeAd(long time, Callback2<Void, AdPlacement> callback, AdView2 view, Map<String, String> params,
			LifecycleCallbacks listener, InMobiNative inMobiNative) {
		// A fresh copy of params is wrapped as the observable property states, so changes to them
		// never reach the caller's map.
		super(time, callback, view, new ObservableStringMap(new HashMap<String, String>(params)), listener);
		this.inMobiNative = inMobiNative;
	}

	public InMobiNative getInMobiNative() {
		return inMobiNative;
	}
}
