/*
 * Runnable that tells the given event listener the video completed, reporting it as fully watched.
 */
package com.welrenex;

public class VideoCompletedTask2 implements Runnable {

	public final com.welrenex.android.AdEventsListener videoListener;

	public VideoCompletedTask2(com.welrenex.android.AdEventsListener videoListener) {
		super();
		this.videoListener = videoListener;
	}

	@Override
	public void run() {
		videoListener.videoCompleted(true);

	}

}
