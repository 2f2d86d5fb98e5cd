package com.welrenex;

/**
 * Runnable that reports the video as fully watched to its listener.
 */
public class VideoCompletedTask2 implements Runnable {

	public final SafeAdEventsListener videoListener;

	public VideoCompletedTask2(SafeAdEventsListener videoListener) {
		super();
		this.videoListener = videoListener;
	}

	@Override
	public void run() {
		videoListener.videoCompleted(true);

	}

}
