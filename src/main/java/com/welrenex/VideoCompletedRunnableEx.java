package com.welrenex;

public class VideoCompletedRunnableEx implements Runnable{
	
	public final boolean completed;
	public final AdListenerImplEx holder;
	
	public VideoCompletedRunnableEx(final AdListenerImplEx holderIn,final boolean completedIn) {
		holder=holderIn;
		completed=completedIn;
	}

	/**
	 * Dispatches the completion flag for the holder reached through holder.adHolder.adHolder.
	 */
	@Override
	public void run() {

		AdEventDispatcher.getListener(holder.adHolder.adHolder).videoCompleted(completed);
		
	}

}
