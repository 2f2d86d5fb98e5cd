package com.welrenex;

import android.app.Activity;
import android.os.Looper;

import java.util.Map;

/**
 * A Mintegral medium rectangle request: posts its native load to the main looper; the listener
 * pushes the loaded ad or a failure marker to adQueue.
 */
public class MainThreadPoster2 implements Runnable {

	public final MintegralAdapter settings;
	public final String slotId;
	public final Activity activity;
	public final Map<String, String> properties;
	public final ResultValueHolder adQueue;

	public MainThreadPoster2(MintegralAdapter settings, String slotId, Activity activity, Map<String, String> properties,
			ResultValueHolder adQueue) {
		this.settings = settings;
		this.slotId = slotId;
		this.activity = activity;
		this.properties = properties;
		this.adQueue = adQueue;
	}

	@Override
	public void run() {
		new SafeHandler2(Looper.getMainLooper()).post(new NativeAdLoader(this));
	}
}
