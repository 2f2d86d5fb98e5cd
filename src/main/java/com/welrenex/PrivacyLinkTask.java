/*
 * Opens a fixed privacy-terms web page in an external viewer, using the context held by
 * presenter.host.
 */
package com.welrenex;

import android.content.Intent;
import android.net.Uri;

public class PrivacyLinkTask implements Runnable {

	public final NativeAdPresenter presenter;

	public PrivacyLinkTask(NativeAdPresenter nativeAdPresenter) {
		this.presenter = nativeAdPresenter;
	}

	@Override
	public void run() {
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK is set because the context may not be an Activity. Any failure, such as no
			// app being able to view the URL, is only logged.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("https://developer.yahoo.com/flurry/legal-privacy/terms-service/"));
			ErrorReporter.getContext(presenter.host).startActivity(intent);
		} catch (Exception e){
			ErrorReporter.getLogger().debug("ERROR",e);
		}
	}

}
