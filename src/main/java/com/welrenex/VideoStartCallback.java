package com.welrenex;

import android.widget.VideoView;

/**
 * The demo video ad's start callback: plays the video that VideoSetupTask put in the layout.
 */
public class VideoStartCallback implements Callback2<Void, AdPlacement> {
	public final AlternatingAdLoader owner;
	public final ValueHolder<VideoView> holder;

	public VideoStartCallback(AlternatingAdLoader owner, ValueHolder<VideoView> holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public Void call(AdPlacement placement) {
		VideoView video = holder.getValue();
		if (video != null) {
			video.start();
		}
		return null;
	}
}
