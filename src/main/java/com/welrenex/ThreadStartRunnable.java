/*
 * Starts the player's thread, then calls onThreadStarted, so the callback runs after start
 * returns.
 */
package com.welrenex;

public class ThreadStartRunnable implements Runnable {
	public final VideoPlayer owner;
	
	public ThreadStartRunnable(VideoPlayer vPlayPar) {
		owner = vPlayPar;
	}

	@Override
	public void run() {
		
		VideoPlayer.getThread(owner).start();
		owner.onThreadStarted();
		
	}

}
