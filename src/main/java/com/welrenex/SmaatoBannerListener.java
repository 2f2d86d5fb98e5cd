/*
 * Receives Smaato banner results and pushes one entry to the request's listener queue for each
 * result. Any other status pushes a NonActivityExpiringAd stamped with the current time. That
 * entry holds the banner view wrapped with the provider's environment, the receiver map and a
 * SmaatoBannerLifecycle.
 */
package com.welrenex;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;

public class SmaatoBannerListener implements AdListenerInterface {

	public final SmaatoBannerRequest owner;
	public final BannerView banner;
	public final ObservableStringMap receiver;

	public SmaatoBannerListener(SmaatoBannerRequest smaatoBannerHolder, BannerView banner, ObservableStringMap receiver) {
		this.owner = smaatoBannerHolder;
		this.banner = banner;
		this.receiver = receiver;
	}

	@Override
	public void onReceiveAd(final AdDownloaderInterface arg0, final ReceivedBannerInterface arg1) {
		// Only BannerStatus.ERROR counts as a failure and pushes a ListenerBridge2; every other
		// status is treated as a loaded banner.
		if (arg1.getStatus() == BannerStatus.ERROR) {
			owner.listener.push(new ListenerBridge2(this));
		} else {
			final StartCallback sc = new StartCallback(this);

			final long now = System.currentTimeMillis();

			final NonActivityExpiringAd eep = new NonActivityExpiringAd(now, sc, new AdViewWrapper(SmaatoAdProvider.getEnvironment(owner.owner), banner), receiver, new SmaatoBannerLifecycle(this));

			owner.listener.push(eep);
		}
	}

}
