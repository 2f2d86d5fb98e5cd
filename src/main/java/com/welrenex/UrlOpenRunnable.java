package com.welrenex;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens a native ad's link (its privacy page) in the browser; a null or empty link opens nothing.
 */
public class UrlOpenRunnable implements Runnable {
	public final NativeAdPresenter owner;
	public final String url;

	public UrlOpenRunnable(NativeAdPresenter owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void run() {
		if (url == null || url.isEmpty()) {
			return;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ErrorReporter.getContext(owner.host).startActivity(intent);
		} catch (Exception e) {
			ErrorReporter.getLogger().error("ERROR", e);
		}
	}
}
