package com.welrenex;

import android.net.Uri;

/**
 * When the ad is shown before its video is cached (or ALWAYS_STREAM is set), plays the video from
 * its URL.
 */
public class ViewShownListener2 implements Runnable {
	public final VideoCacheLoader owner;

	public ViewShownListener2(VideoCacheLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!VastAdController.isUriHandled(owner.owner)) {
			owner.owner.openUri(Uri.parse(VastAdController.getRedirectUrl(owner.owner)), owner.callback, owner.layout);
		}
	}
}
