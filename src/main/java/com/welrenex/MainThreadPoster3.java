/*
 * When run, posts a DelayedAdTask holding this object to a SafeHandler2 on the main looper, so
 * that task runs on the main thread. The owner, layout and view are carried for it.
 */
package com.welrenex;

import android.os.Looper;
import android.widget.RelativeLayout;

public class MainThreadPoster3 implements Runnable{
	public final WebViewAd owner;
	public final RelativeLayout layout;
	public final AdStateListener adView;

	public MainThreadPoster3(WebViewAd owner, RelativeLayout layout, AdStateListener adView) {
		this.owner = owner;
		this.layout = layout;
		this.adView = adView;
	}

	@Override
	public void run() {
		new SafeHandler2(Looper.getMainLooper()).post(
				new DelayedAdTask(this)
			);
	}

}
