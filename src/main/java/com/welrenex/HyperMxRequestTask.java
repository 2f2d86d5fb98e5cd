/*
 * When run, builds a HyprMxPlacementListener around this task and asks RewardedAdHandler to start
 * a new rewarded request on the activity. It passes the owner's app id, placement id, user id and
 * params, each read through static accessors.
 */
package com.welrenex;

import android.app.Activity;

public class HyperMxRequestTask implements Runnable {

	public final RewardedAdHandler owner;
	public final Activity activity;
	
	public HyperMxRequestTask(final RewardedAdHandler owner,final Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		RewardedAdHandler.getLog().debug("starting hypermx request");
		
		HyprMxPlacementListener adListener = new HyprMxPlacementListener(this);

        RewardedAdHandler.requestNewRewardedOn(owner,activity, RewardedAdHandler.getAppId(owner),RewardedAdHandler. getPlacementId(owner), RewardedAdHandler.getUserId(owner), adListener,RewardedAdHandler.getParams(owner));
    
	}

}
