package com.welrenex;

import android.media.MediaPlayer;

/**
 * Starts a MoPub video native ad's video once it is prepared.
 */
public class MopubVideoPreparedListener implements MediaPlayer.OnPreparedListener {

	public final NativeAdPresenter presenter;

	public MopubVideoPreparedListener(NativeAdPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		player.start();
	}
}
