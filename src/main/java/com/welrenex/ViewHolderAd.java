/*
 * Wraps a loaded Smaato native ad together with what the base class keeps: load time, start
 * callback, view, params and lifecycle listener.
 */
package com.welrenex;

import com.smaato.soma.nativead.NativeAd;

import java.util.Map;

/**
 * A loaded Smaato native ad with its view.
 */
public class ViewHolderAd extends AdInstance3 {

	public final NativeAd nativeAd;

	public ViewHolderAd(long time, Callback2<Void, AdPlacement> callback, AdView2 view, Map<String, String> params,
			LifecycleCallbacks listener, NativeAd nativeAd) {
		// The params map is wrapped in an ObservableStringMap before the base class gets it.
		super(time, callback, view, new ObservableStringMap(params), listener);
		this.nativeAd = nativeAd;
	}

	public NativeAd getNativeAd() {
		return nativeAd;
	}
}
