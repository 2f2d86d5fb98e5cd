package com.welrenex;

/**
 * An MRAID ad's shown view: showing it reports the ad shown; hiding it clears its web views and
 * stops the ad's task queue.
 */
public class MraidLifecycleBridge implements LifecycleCallbacks {
	public final MraidAd mraidAd;

	public MraidLifecycleBridge(MraidAd mraidAd) {
		this.mraidAd = mraidAd;
	}

	@Override
	public void onShown() {
		MraidAd.getDeviceInfo(mraidAd).getHandler().post(new ZplayRefreshRunnable(this));
	}

	@Override
	public void onHidden() {
		MraidAd.getDeviceInfo(mraidAd).getHandler().post(new WebViewCleanupRunnable(this));
		mraidAd.destroy();
	}
}
