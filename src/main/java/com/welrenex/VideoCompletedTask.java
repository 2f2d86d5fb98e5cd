package com.welrenex;

public class VideoCompletedTask implements Runnable {
	
	public final PlaybackHolder owner;
	public final boolean completed;

	public VideoCompletedTask(PlaybackHolder a, boolean val) {
		this.owner = a;
		this.completed = val;
	}

	@Override
	public void run() {

		AdEventDispatcher dispatch = AdEventDispatcher.getDispatcher(owner.state.view);
		dispatch.videoCompleted(completed);
		
	}

}
