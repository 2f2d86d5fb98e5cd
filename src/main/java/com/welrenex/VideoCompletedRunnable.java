package com.welrenex;

public class VideoCompletedRunnable implements Runnable{
	
	public final boolean completed;
	public final AdListenerImpl holder;
	
	public VideoCompletedRunnable(final AdListenerImpl holderIn,final boolean completedIn) {
		holder=holderIn;
		completed=completedIn;
	}

	/**
	 * Dispatches the completion flag for the holder reached through holder.adHolder.owner.
	 */
	@Override
	public void run() {

		AdEventDispatcher.getListener(holder.adHolder.owner).videoCompleted(completed);
		
	}

}
