/*
 * Opens the Flurry terms of service page in a viewing app, using the host's context. Any failure
 * is logged instead of thrown.
 */
package com.welrenex;

import android.content.Intent;
import android.net.Uri;

public class FlurryTermsOpener implements Runnable {

	public final NativeAdPresenter owner;
	public FlurryTermsOpener(NativeAdPresenter nativeAdHolder) {
		owner = nativeAdHolder;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK is added because the context used here may not be an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("https://developer.yahoo.com/flurry/legal-privacy/terms-service/"));
			ErrorReporter.getContext(owner.host).startActivity(intent);
		} catch (Exception e) {
			ErrorReporter.getLogger().error("ERROR", e);
		}
	}
	
}
