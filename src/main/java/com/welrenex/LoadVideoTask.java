/*
 * Builds the video player for a VAST ad and arranges for playback to start once the ad view is
 * shown. It creates a VideoPlayer on the given layout and handler and installs a
 * VideoPlayerController as the controller's listener. It then sets a ClickListener as the player's
 * touch callback and registers a PlayerStartTask with the view-shown tracker.
 */
package com.welrenex;

import android.net.Uri;
import android.os.Handler;
import android.widget.RelativeLayout;

public class LoadVideoTask implements Runnable {

	public final VastAdController owner;
	public final RelativeLayout layout;
	public final Uri uri;
	public final Handler h;
	public final String tag;
	public final AdDisplay callback;

	public LoadVideoTask(final VastAdController inOwner, final Uri updatedVideoUri, final RelativeLayout inLayout, final Handler handler, final String inTag, final AdDisplay inCallback) {
		owner = inOwner;
		uri = updatedVideoUri;
		layout = inLayout;
		h = handler;
		tag = inTag;
		callback = inCallback;
	}

	@Override
	public void run() {
		final RelativeLayout.LayoutParams relLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		final RelativeLayout rl2 = new RelativeLayout(VastAdController.getContext(owner));
		rl2.setLayoutParams(relLp);
		final VideoPlayer vp = new VideoPlayer(VastAdController.getContext(owner), VastAdController.getIdentity(owner), uri, new EmptyVoidCallback(this), layout, h, VastAdController.getWorkerExecutor(owner), null, 0, false);

		// The view with this id is cast without a check, so it must be an AdStateListener; if it
		// is absent, null is passed on.
		final AdStateListener snc = (AdStateListener) layout.findViewById(ViewIds.adStateView);

		// This must come before the ClickListener is built, because that listener receives
		// VastAdController.getListener(owner) and would otherwise get the previous value.
		VastAdController.setListener(owner, new VideoPlayerController(snc, null, owner.vast, VastAdController.getContext(owner), VastAdController.getExecutor(), VastAdController.getVideoEvents(owner), VastAdController.getEventTracker(owner)));

		vp.setTouchCallback(owner.new ClickListener(tag, VastAdController.getListener(owner), layout, callback, vp));

		// rl2 and relLp are not used here; they are handed to PlayerStartTask for when the view is
		// shown.
		VastAdController.getViewShownTracker(owner).addListener(new PlayerStartTask(this, vp, snc, rl2, relLp));
	}
}
