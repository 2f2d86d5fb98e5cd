/*
 * When run on any thread, posts a VideoCacheMainRunnable for the same loader onto the main looper.
 */
package com.welrenex;

import android.os.Looper;

public class MainThreadPoster implements Runnable {

	public final VideoCacheLoader owner;

	public MainThreadPoster(VideoCacheLoader v) {
		this.owner = v;
	}
	
	@Override
	public void run() {
		new SafeHandler2(Looper.getMainLooper()).post(new VideoCacheMainRunnable(this));
	}

}
