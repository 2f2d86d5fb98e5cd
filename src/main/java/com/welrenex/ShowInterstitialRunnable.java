/*
 * Runnable that, when executed, shows the rewarded video held by its Smaato wrapper owner.
 */
package com.welrenex;

public class ShowInterstitialRunnable implements Runnable {

	public final SmaatoAdWrapper owner;
	

	public ShowInterstitialRunnable(SmaatoAdWrapper cowner) {
		super();
		owner = cowner;
	}

	@Override
	public void run() {
		SmaatoAdWrapper.getRewardedVideo(owner).show();
	}

}
