/*
 * Starts a Mobfox native load for one placement on the given activity, with a listener that gets
 * an observable copy of the request parameters.
 */
package com.welrenex;

import android.app.Activity;

import com.mobfox.android.MobfoxSDK;

import java.util.HashMap;
import java.util.Map;

public class MobfoxNativeTask implements Runnable {
	
	public final MobfoxAdProvider owner;
	public final Map params;
	public final Activity activity;
	public final String placementId;
	public final ObjectQueue listener;

	public MobfoxNativeTask(MobfoxAdProvider owner, Map params, Activity activity, String placementId,
			ObjectQueue listener) {
		this.owner = owner;
		this.params = params;
		this.activity = activity;
		this.placementId = placementId;
		this.listener = listener;
	}

	@Override
	public void run() {
		// Copied, so listener writes do not reach the caller's params.
		ObservableStringMap properties = new ObservableStringMap(new HashMap(params));
		MobfoxSDK.loadNative(MobfoxSDK.createNative(activity, placementId, 
				new MobfoxNativeListener(this, properties)));
	}
}
