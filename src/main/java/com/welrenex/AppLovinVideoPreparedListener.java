/*
 * Starts the player as soon as it is prepared. The presenter and native ad are kept, but
 * onPrepared uses only the player it is handed.
 */
package com.welrenex;

import android.media.MediaPlayer;

import com.applovin.nativeAds.AppLovinNativeAd;

/**
 * Starts an AppLovin native ad's video once it is prepared.
 */
public class AppLovinVideoPreparedListener implements MediaPlayer.OnPreparedListener {
	public final NativeAdPresenter presenter;
	public final AppLovinNativeAd nativeAd;

	public AppLovinVideoPreparedListener(NativeAdPresenter presenter, AppLovinNativeAd nativeAd) {
		this.presenter = presenter;
		this.nativeAd = nativeAd;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		player.start();
	}
}
