package com.welrenex;

import android.media.MediaPlayer;

/**
 * Logs the end of a MoPub video native ad's video.
 */
public class MopubVideoCompletionListener implements MediaPlayer.OnCompletionListener {

	public final NativeAdPresenter presenter;

	public MopubVideoCompletionListener(NativeAdPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		MoPubAdProvider.getLogger().debug("mopub native video completed");
	}
}
