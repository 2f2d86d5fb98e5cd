/*
 * Forwards one instance's rewarded-video callbacks to the manager held by an IronSourceInitTask
 * (task.adapter), using the manager's Session methods. Those methods pass each event on to the
 * manager's current adListener.
 */
package com.welrenex;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

/**
 * Forwards an instance's rewarded-video events to the provider's session for the task's manager.
 */
public class IronSourceVideoListener implements ISDemandOnlyRewardedVideoListener {
	public final IronSourceInitTask task;

	public IronSourceVideoListener(IronSourceInitTask task) {
		this.task = task;
	}

	@Override
	public void onRewardedVideoAdOpened(String instanceId) {
		// getSession returns the manager itself, so this is the manager's videoStarted.
		IronSourceAdProvider.getSession(task.adapter).videoStarted();
	}

	@Override
	public void onRewardedVideoAdRewarded(String instanceId, Placement placement) {
		// A reward is reported as completion with false.
		IronSourceAdProvider.getSession(task.adapter).videoCompleted(false);
	}

	@Override
	public void onRewardedVideoAdClicked(String instanceId, Placement placement) {
		IronSourceAdProvider.getSession(task.adapter).adClicked();
	}

	@Override
	public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
		IronSourceManager.getLogger().info("IRONSOURCE INSTANCED onRewardedVideoAdShowFailed " + error.getErrorMessage());
		// A failed show is logged and then reported as a dismissal, like a close.
		IronSourceAdProvider.getSession(task.adapter).adDismissed();
	}

	@Override
	public void onRewardedVideoAdClosed(String instanceId) {
		IronSourceAdProvider.getSession(task.adapter).adDismissed();
	}
}
