/*
 * Builds a VIEW intent for the owning end card's URL and starts it from the VAST controller's
 * context.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the end card's click-through URL when the card is tapped.
 */
public class ClickThroughListener implements View.OnClickListener {

	public final VideoEndCardBuilder owner;

	public ClickThroughListener(VideoEndCardBuilder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.url == null) {
			return;
		}
		Context context = VastAdController.getContext(owner.owner.controller);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.url));
		// Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
		// an Activity.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// A failure to start the intent, such as no app able to open the URL, is logged instead of
		// ending the tap handler with an exception.
		try {
			context.startActivity(intent);
		} catch (RuntimeException e) {
			VastAdController.getLogger().error("couldn't open click-through " + owner.url, e);
		}
	}
}
