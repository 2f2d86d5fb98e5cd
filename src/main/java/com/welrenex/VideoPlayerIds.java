package com.welrenex;

/**
 * Ids of the views VideoAdInflater builds; the video view is the one the ad code finds under
 * ViewIds.VIDEO_VIEW.
 */
public final class VideoPlayerIds {
	public static final int videoView = ViewIds.VIDEO_VIEW;
	public static final int controls = 0x0a0e0001;
	public static final int seekBar = 0x0a0e0002;
	public static final int timeText = 0x0a0e0003;
	public static final int volumeBar = 0x0a0e0004;
	public static final int skipButton = 0x0a0e0005;
	public static final int muteButton = 0x0a0e0006;
	public static final int replayButton = 0x0a0e0007;
	public static final int closeButton = 0x0a0e0008;
	public static final int seekButton = 0x0a0e0009;

	private VideoPlayerIds() {
	}
}
