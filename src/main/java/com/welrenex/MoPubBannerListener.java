/*
 * Turns MoPub banner callbacks into results for a MoPubBannerProvider. A click records
 * AD_CLICKED=true in the shared ObservableStringMap, and collapse and expand are ignored.
 */
package com.welrenex;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerListener implements MoPubView.BannerAdListener {

	public final MoPubBannerProvider owner;
	public final ObservableStringMap listener;

	public MoPubBannerListener(MoPubBannerProvider owner,ObservableStringMap listener) {
		this.owner = owner;
		this.listener=listener;
	}

	@Override
	public void onBannerClicked(final MoPubView banner) {
		listener.put("AD_CLICKED", "true");

	}

	@Override
	public void onBannerCollapsed(final MoPubView banner) {

	}

	@Override
	public void onBannerExpanded(final MoPubView banner) {

	}

	@Override
	public void onBannerFailed(final MoPubView banner,  MoPubErrorCode code) {
		MoPubAdProvider.getLogger().info("MoPub onBannerFailed moPubErrorCode: " + code);
		// A failure pushes a MoPubBannerTargetHolder in place of an ad.
		owner.results.push(new MoPubBannerTargetHolder(this));
	}

	@Override
	public void onBannerLoaded(final MoPubView banner) {
		MoPubAdProvider.getLogger().debug("MOPUB SDK onBannerLoaded");
		StartEventHandler holder=new StartEventHandler(this);
		// The loaded banner is wrapped with the device info from the owner's context and stamped
		// with the current time. It shares the same ObservableStringMap, so later clicks show up
		// on this ad.
		NonActivityExpiringAd ad=new NonActivityExpiringAd(System.currentTimeMillis(), holder, new AdViewWrapper(MoPubAdProvider.getDeviceInfo(owner.context),banner),listener,new NoOpAdCallback(this));
		owner.results.push(ad);
	}
}
