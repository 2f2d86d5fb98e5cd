/*
 * Captures one ad request (unit id, activity, extras and the holder for the result) so that it can
 * be handed to another thread.
 */
package com.welrenex;

import android.app.Activity;

import java.util.Map;

public class AdPostTask implements Runnable {
	public final MintegralAdapter owner;
	public final String adUnitId;
	public final Activity activity;
	public final Map extras;
	public final ValueHolder callback;

	public AdPostTask(MintegralAdapter mintegralAdapter, String adUnitId, Activity activity, Map extras,
			ValueHolder callback) {
		owner = mintegralAdapter;
		this.adUnitId = adUnitId;
		this.activity = activity;
		this.extras = extras;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Posting to the device info's handler moves the load onto that handler's thread. The
		// loader is given this task, so it can reach the captured fields.
		MintegralAdapter.getDeviceInfo(owner).getHandler().post(new MintegralNativeLoader(this));
	}
}
