/*
 * Starts a view intent for the terms page, using the context found through the binder's listener,
 * its owner and that owner's fetch callback.
 */
package com.welrenex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on the privacy text opens Flurry's terms in the browser.
 */
public class FlurryPrivacyTextClickListener implements View.OnClickListener {

	public final FlurryNativeAdBinder owner;

	public FlurryPrivacyTextClickListener(FlurryNativeAdBinder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.yahoo.com/flurry/legal-privacy/terms-service/"));
		// The new-task flag lets the activity start even when the provider's context is not an
		// activity, which Android requires for such a start.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ZplayAdProvider2.getContext(owner.listener.owner.fetchCallback).startActivity(intent);
	}
}
