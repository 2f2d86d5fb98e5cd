package com.welrenex;

/**
 * The Class AdClickRunnable3.
 */
public class AdClickRunnable3 implements Runnable {
	
	/** The owner. */
	public final AdColonyEventListener owner;

	/**
	 * Instantiates a new ad click runnable3.
	 *
	 * @param owner the owner
	 */
	public AdClickRunnable3(AdColonyEventListener owner) {
		this.owner = owner;
	}

	/**
	 * Run.
	 */
	@Override
	public void run() {
		// Forwards the click to the router of the owner's holder.
		RewardListenerBinder.getListener(owner.owner).adClicked();		 
	}

}
