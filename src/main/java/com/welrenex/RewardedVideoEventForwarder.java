/*
 * Events listener that logs each ad event under the rewarded video wrapper's tag and posts a
 * matching task to the wrapper's static UI thread handler. Every callback returns right after
 * posting, so the wrapper sees each event later on that handler's thread rather than on the
 * caller's thread. Each posted task receives this forwarder.
 */
package com.welrenex;

import android.util.Log;

import com.welrenex.android.AdEventsListener;
import com.mopub.mobileads.IQzoneIMDRewardedVideo;

public class RewardedVideoEventForwarder implements AdEventsListener {

	public final IQzoneIMDRewardedVideo video;

	public RewardedVideoEventForwarder(IQzoneIMDRewardedVideo video) {
		super();
		this.video = video;
	}

	@Override
	public void adClicked() {
		Log.d(IQzoneIMDRewardedVideo.TAG, "adClicked");
		IQzoneIMDRewardedVideo.UI_THREAD_HANDLER.post(new RewardedClickedTask(this));
	}

	@Override
	public void adDismissed() {
		Log.d(IQzoneIMDRewardedVideo.TAG, "adDismissed");
		IQzoneIMDRewardedVideo.UI_THREAD_HANDLER.post(new RewardedClosedNotifier(this));

	}

	@Override
	public void adFailedToLoad() {
		Log.d(IQzoneIMDRewardedVideo.TAG, "adFailedToLoad");
		IQzoneIMDRewardedVideo.UI_THREAD_HANDLER.post(new RewardedFailedTask(this));
	}

	@Override
	public void adImpression() {
		Log.d(IQzoneIMDRewardedVideo.TAG, "adImpression");
		// Impressions are posted as a NoOpRunnable4, which keeps the same log-then-post pattern as
		// the other events.
		IQzoneIMDRewardedVideo.UI_THREAD_HANDLER.post(new NoOpRunnable4(this));
	}

	@Override
	public void adLoaded() {
		Log.d(IQzoneIMDRewardedVideo.TAG, "adLoaded");
		IQzoneIMDRewardedVideo.UI_THREAD_HANDLER.post(new RewardedLoadedTask(this));
	}

	@Override
	public void videoCompleted(final boolean skipped) {
		Log.d(IQzoneIMDRewardedVideo.TAG, "videoCompleted, skipped = "
				+ skipped);
		// The skipped flag is passed on unchanged to the posted task.
		IQzoneIMDRewardedVideo.UI_THREAD_HANDLER.post(new RewardedCompletedTask(this,
				skipped));
	}

	@Override
	public void videoStarted() {
		Log.d(IQzoneIMDRewardedVideo.TAG, "videoStarted");
		IQzoneIMDRewardedVideo.UI_THREAD_HANDLER.post(new RewardedStartedTask(this));
	}

}
