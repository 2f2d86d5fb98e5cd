/*
 * Maps IronSource rewarded video callbacks onto the video session found for the init task's
 * adapter. Start goes to videoStarted, end and reward to videoCompleted(false), show failure and
 * close to adDismissed, and click to adClicked. Availability changes and opens are only logged.
 * Each forwarding callback looks the session up again and does nothing when there is none.
 */
package com.welrenex;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSourceRewardedListener implements RewardedVideoListener{

	public final IronSourceInitTask task;
	
	public IronSourceRewardedListener(IronSourceInitTask ironSourceInitTask) {
		task = ironSourceInitTask;
	}

	@Override
	public void onRewardedVideoAvailabilityChanged(boolean available) {
		IronSourceAdProvider.getLogger().debug("IRONSOURCE onRewardedVideoAvailabilityChanged = "+available);
	}

	@Override
	public void onRewardedVideoAdStarted() {
		IronSourceAdProvider.getLogger().debug("IRONSOURCE onRewardedVideoAdStarted");
		// Looked up on each callback; when there is no session for the adapter, the event is
		// dropped.
		IronSourceVideoAd.Session s = IronSourceAdProvider.getSession(task.adapter);
		if(s!=null){
			s.videoStarted();
		}
	}

	@Override
	public void onRewardedVideoAdEnded() {
		IronSourceAdProvider.getLogger().debug("IRONSOURCE onRewardedVideoAdEnded");
		IronSourceVideoAd.Session s = IronSourceAdProvider.getSession(task.adapter);
		if(s!=null){
			// A video that played to its end was not skipped; the close that follows dismisses.
			s.videoCompleted(false);
		}
	}

	@Override
	public void onRewardedVideoAdRewarded(Placement p) {
		IronSourceAdProvider.getLogger().debug("IRONSOURCE onRewardedVideoAdRewarded placement = "+p.getPlacementName());
		IronSourceVideoAd.Session s = IronSourceAdProvider.getSession(task.adapter);
		if(s!=null){
			// A reward reports videoCompleted(false), as the end does.
			s.videoCompleted(false);
		}
	}

	@Override
	public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
		IronSourceAdProvider.getLogger().debug("IRONSOURCE onRewardedVideoAdShowFailed ironSourceError = "+ironSourceError.getErrorMessage());
		// A failed show ends the session through adDismissed, the same path a close takes.
		IronSourceVideoAd.Session s = IronSourceAdProvider.getSession(task.adapter);
		if(s!=null){
			s.adDismissed();
		}
	}

	@Override
	public void onRewardedVideoAdOpened() {
		IronSourceAdProvider.getLogger().debug("IRONSOURCE onRewardedVideoAdOpened");
	}

	@Override
	public void onRewardedVideoAdClosed() {
		IronSourceAdProvider.getLogger().debug("IRONSOURCE onRewardedVideoAdClosed");
		IronSourceVideoAd.Session s = IronSourceAdProvider.getSession(task.adapter);
		if(s!=null){
			s.adDismissed();
		}
	}

	@Override
	public void onRewardedVideoAdClicked(Placement p) {
		IronSourceAdProvider.getLogger().debug("IRONSOURCE onRewardedVideoAdClicked placement = "+p.getPlacementName());
		IronSourceVideoAd.Session s = IronSourceAdProvider.getSession(task.adapter);
		if(s!=null){
			s.adClicked();
		}
	}

}
