package com.welrenex;

/**
 * The playback time for a video URL ad's tracker placeholders: its video's position, 0 before it
 * plays.
 */
public class PlaceholderValueSource implements ThrowingSupplier<Long> {
	public final VideoAdController owner;

	public PlaceholderValueSource(VideoAdController owner) {
		this.owner = owner;
	}

	@Override
	public Long get() {
		AdStateListener video = VideoAdController.getVideoView(owner);
		return video == null ? 0L : (long) video.getCurrentPosition();
	}
}
