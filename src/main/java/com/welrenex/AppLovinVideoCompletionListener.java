package com.welrenex;

import android.media.MediaPlayer;

/**
 * Logs the end of an AppLovin native ad's video.
 */
public class AppLovinVideoCompletionListener implements MediaPlayer.OnCompletionListener {
	public final NativeAdPresenter presenter;

	public AppLovinVideoCompletionListener(NativeAdPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		ErrorReporter.getLogger().debug("applovin native video completed");
	}
}
