package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on the companion image fires its click trackers, reports the click and opens its
 * click-through (else the video's).
 */
public class CompanionImageCallback implements View.OnClickListener {
	public final CompanionAdTask owner;
	public final AdFormatSpec companion;

	public CompanionImageCallback(CompanionAdTask owner, AdFormatSpec companion) {
		this.owner = owner;
		this.companion = companion;
	}

	@Override
	public void onClick(View v) {
		VastAdController controller = owner.host.host.host.owner;
		VastAdController.fireTrackers(controller, companion.getTags());
		controller.listener.adClicked();
		String url = companion.getLabel() != null ? companion.getLabel() : controller.vast.getClickThroughUrl();
		if (url == null) {
			return;
		}
		Context context = VastAdController.getContext(controller);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
