/*
 * Keeps a surface holder sized to the video. On each size change, it stores the player's reported
 * width and height in the listener state, then fixes the holder size to them.
 */
package com.welrenex;

import android.media.MediaPlayer;

public class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
	
	public final AdStateListener holder;
	
	public VideoSizeChangeListener(final AdStateListener holderIn) {
		holder=holderIn;
	}

	@Override
	public void onVideoSizeChanged(
			final MediaPlayer mp, final int width, final int height
	) {
		
		AdStateListener.setVideoWidth(holder,mp.getVideoWidth());
		AdStateListener.setVideoHeight(holder,mp.getVideoHeight());


		// MediaPlayer reports 0 while the video size is unknown, so a zero in either dimension
		// leaves the holder size unchanged.
		if (
				AdStateListener.getVideoWidth(holder) != 0 &&
				AdStateListener.getVideoHeight(holder) != 0
		) {
			holder.getHolder().setFixedSize(AdStateListener.getVideoWidth(holder), AdStateListener.getVideoHeight(holder));
		}
	}

}
