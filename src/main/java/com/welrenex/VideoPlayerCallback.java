/*
 * Callback for a video player that ignores the player it receives and returns null.
 */
package com.welrenex;

public class VideoPlayerCallback implements Callback2<Void, VideoPlayer> {
	public final MraidSetupTask owner;

	public VideoPlayerCallback(final MraidSetupTask owner) {
		this.owner = owner;
	}

	@Override
	public Void call(final VideoPlayer data) {
		return null;
	}
}
