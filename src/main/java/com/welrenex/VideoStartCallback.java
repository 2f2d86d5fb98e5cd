/*
 * Starts the demo's video player, taken from a shared holder, when the ad's start callback fires.
 */
package com.welrenex;

/**
 * Plays the demo video once its ad is shown.
 */
public class VideoStartCallback implements Callback2<Void, AdPlacement> {

	public final AlternatingAdLoader owner;
	public final ValueHolder<VideoPlayer> holder;

	public VideoStartCallback(AlternatingAdLoader owner, ValueHolder<VideoPlayer> holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public Void call(AdPlacement placement) {
		VideoPlayer player = holder.getValue();
		// When the holder holds no player, the callback does nothing and still returns null.
		if (player != null) {
			player.startPlayer();
		}
		return null;
	}
}
