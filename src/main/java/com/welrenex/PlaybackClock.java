package com.welrenex;

/**
 * The playback time for tracker placeholders: the video's position once a player listens, else the
 * time since the controller was made.
 */
public class PlaybackClock implements ThrowingSupplier<Long> {
	public final VastAdController owner;
	public final long start;

	public PlaybackClock(VastAdController owner, long start) {
		this.owner = owner;
		this.start = start;
	}

	@Override
	public Long get() {
		VideoPlayerController player = VastAdController.getListener(owner);
		if (player != null && player.videoView != null) {
			return (long) player.videoView.getCurrentPosition();
		}
		if (player != null && player.mediaPlayer != null) {
			return (long) player.mediaPlayer.getCurrentPosition();
		}
		return System.currentTimeMillis() - start;
	}
}
