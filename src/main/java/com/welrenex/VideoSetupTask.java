package com.welrenex;

import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.io.File;

/**
 * Puts a video view of the demo's video file in the ad layout and hands it to the start callback.
 */
public class VideoSetupTask implements Runnable {
	public final AlternatingAdLoader owner;
	public final File file;
	public final RelativeLayout layout;
	public final ValueHolder<VideoView> holder;

	public VideoSetupTask(AlternatingAdLoader owner, File file, RelativeLayout layout, ValueHolder<VideoView> holder) {
		this.owner = owner;
		this.file = file;
		this.layout = layout;
		this.holder = holder;
	}

	@Override
	public void run() {
		VideoView video = new VideoView(AlternatingAdLoader.getContext(owner));
		video.setVideoPath(file.getPath());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layout.addView(video, params);
		holder.push(video);
	}
}
