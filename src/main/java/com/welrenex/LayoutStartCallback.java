/*
 * When an ad starts, logs it and posts a NativeAdStartRunnable to a handler on the main looper, so
 * the start work runs on the UI thread whatever thread calls this.
 */
package com.welrenex;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class LayoutStartCallback implements Callback2<Void, AdPlacement>{
	public final RelativeLayout layout;
	public final AppLovinAdSession owner;
	
	public LayoutStartCallback(final AppLovinAdSession owner, final RelativeLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public Void call(final AdPlacement placement) {
		AppLovinAdSession.getLog().debug("native onStart applovin");
		final Handler handler = new SafeHandler2(Looper.getMainLooper());
		handler.post(new NativeAdStartRunnable(this));
		return null;
	}
}
