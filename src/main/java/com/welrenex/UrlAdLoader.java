package com.welrenex;

import android.net.Uri;
import android.widget.RelativeLayout;

/**
 * Plays a VAST ad's streaming media from its URL, with impressions on load or on show as for a
 * cached video.
 */
public class UrlAdLoader extends VideoCacheLoader {

	public UrlAdLoader(VastAdController owner, AdDisplay callback, RelativeLayout layout) {
		super(owner, callback, layout);
	}

	@Override
	public void run() {
		if ("true".equalsIgnoreCase(owner.getParams().get("IMPRESSIONS_ON_LOAD"))) {
			VastAdController.fireTrackers(owner, owner.vast);
		}
		VastAdController.getViewShownTracker(owner).addListener(new ViewShownListener(this));
		owner.openUri(Uri.parse(owner.adUrl), callback, layout);
	}
}
