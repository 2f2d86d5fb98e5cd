package com.welrenex;

public class VideoCompletedRunnableEx implements Runnable{
	
	public final boolean completed;
	public final AdListenerImpl holder;
	
	public VideoCompletedRunnableEx(final AdListenerImpl holderIn,final boolean completedIn) {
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
