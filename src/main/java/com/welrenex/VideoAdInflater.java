/*
 * Builds the player's view tree in code: a black RelativeLayout holding the centred video view, a
 * full-width volume bar at the top, a skip button in the top-right corner and a full-width row of
 * controls at the bottom. Every view gets an id from VideoPlayerIds, so the views can be found by
 * id in the returned root. The only work still running after inflate returns is the task handed to
 * the executor, which gets the skip button and a handler on the main looper.
 */
package com.welrenex;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;

/**
 * Builds the video player's views in code: the video view centred on black, a volume bar, a skip
 * button, and a bottom bar of play, replay, seek and mute buttons, the progress bar and the time.
 * The skip button takes the "close" asset's image once the executor has loaded it.
 */
public class VideoAdInflater {
	public static final Logger2 logger = LoggerFactory.getLogger(VideoAdInflater.class);
	public final Context context;
	public final DeviceInfo info;
	public final ExecutorService executor;

	public VideoAdInflater(DeviceInfo info, Context context, int layoutMode, ExecutorService executor) {
		this.context = context;
		this.info = info;
		this.executor = executor;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public View inflate() {
		RelativeLayout root = new RelativeLayout(context);
		root.setBackgroundColor(Color.BLACK);
		AdStateListener video = new AdStateListener(context);
		video.setId(VideoPlayerIds.videoView);
		RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		center.addRule(RelativeLayout.CENTER_IN_PARENT);
		root.addView(video, center);

		SeekBar volume = new SeekBar(context);
		volume.setId(VideoPlayerIds.volumeBar);
		RelativeLayout.LayoutParams top = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		top.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		root.addView(volume, top);

		// The skip button is added after the volume bar, and both align to the top, so the button
		// is drawn over the bar's right end.
		ImageButton skip = button(VideoPlayerIds.skipButton, android.R.drawable.ic_media_next);
		RelativeLayout.LayoutParams corner = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		corner.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		corner.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		root.addView(skip, corner);
		// The task runs on the executor, not on the calling thread; until it changes the image,
		// the skip button shows the stock next icon.
		executor.execute(new VideoAdInflaterTask(this, new PostitialConfigLoader(info), new Handler(Looper.getMainLooper()), skip));

		LinearLayout controls = new LinearLayout(context);
		controls.setId(VideoPlayerIds.controls);
		controls.addView(button(VideoPlayerIds.closeButton, android.R.drawable.ic_media_pause));
		controls.addView(button(VideoPlayerIds.replayButton, android.R.drawable.ic_menu_rotate));
		controls.addView(button(VideoPlayerIds.seekButton, android.R.drawable.ic_media_ff));
		controls.addView(button(VideoPlayerIds.muteButton, android.R.drawable.ic_lock_silent_mode));
		SeekBar progress = new SeekBar(context);
		progress.setId(VideoPlayerIds.seekBar);
		// With a max of 100, the bar's value reads as a percentage: 25 marks a quarter.
		progress.setMax(100);
		// Zero width with weight 1 lets the progress bar take all the room in the row that the
		// buttons and the time text leave.
		controls.addView(progress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		TextView time = new TextView(context);
		time.setId(VideoPlayerIds.timeText);
		time.setTextColor(Color.WHITE);
		controls.addView(time);
		RelativeLayout.LayoutParams bottom = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		root.addView(controls, bottom);
		return root;
	}

	public ImageButton button(int id, int icon) {
		ImageButton button = new ImageButton(context);
		button.setId(id);
		button.setImageResource(icon);
		// The transparent background removes the stock button frame, so only the icon shows over
		// the video.
		button.setBackgroundColor(Color.TRANSPARENT);
		return button;
	}
}
