package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.Set;

public class AdViewController {

	public final AdCallbacks listener;
	public final ActivityMonitor webHelper;
	public final Context context;

	public AdViewController( Context activity, ThrowingSupplier<Set<String>> tokens, AdCallbacks listener) {
		
		this.context = activity;
		this.listener = listener;
		this.webHelper = new ActivityMonitor(activity, tokens, new ActivityMonitorListener(this, listener));
	}
	
	public void onResume(Activity activity) {
		
		listener.onReady();
		
		if (activity != null ) {
			webHelper.onActivityVisible((Context) activity);
		}
		
	}
	public void onPause(Activity activity) {
		webHelper.onActivityPaused((Context) activity);
	}

}
