/*
 * Opens a MoPub static native ad's privacy URL in a view activity. The activity is started from
 * the presenter host's context, with FLAG_ACTIVITY_NEW_TASK set so a non-activity context can
 * start it.
 */
package com.welrenex;

import android.content.Intent;
import android.net.Uri;

import com.mopub.nativeads.StaticNativeAd;

/**
 * Opens a MoPub native ad's privacy information page in the browser.
 */
public class PrivacyInfoClickTask implements Runnable {

	public final NativeAdPresenter presenter;
	public final StaticNativeAd nativeAd;

	public PrivacyInfoClickTask(NativeAdPresenter presenter, StaticNativeAd nativeAd) {
		this.presenter = presenter;
		this.nativeAd = nativeAd;
	}

	@Override
	public void run() {
		// Any exception, for example when no installed app handles the intent, is only logged at
		// debug level.
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse(nativeAd.getPrivacyInformationIconClickThroughUrl()));
			ErrorReporter.getContext(presenter.host).startActivity(intent);
		} catch (Exception e) {
			ErrorReporter.getLogger().debug("ERROR", e);
		}
	}
}
