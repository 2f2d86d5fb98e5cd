/*
 * Turns native ad events from the Mintegral SDK for one request into entries on the owning
 * loader's ad queue. A successful load takes the first campaign, copies its texts and URLs into
 * NativeAdData, inflates a layout from the loader's activity and pushes a NativeAdWrapper stamped
 * with the current time. Load errors, empty results and campaign types 6 or 7 push a
 * LoadErrorHolder instead. The click, frame and impression callbacks only log.
 */
package com.welrenex;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.welrenex.android_lib.R;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

public class InMobiNativeListener implements NativeListener.NativeAdListener {

	public final InMobiRequestState owner;
	public final MtgNativeHandler handler;

	public InMobiNativeListener(final InMobiRequestState inOwner, final MtgNativeHandler inAd) {
		owner = inOwner;
		handler = inAd;
	}

	/**
	 * The view is inflated without a parent, bound to the ad by NativeAdViewBinder, and wrapped
	 * with device info taken from the loader's settings.
	 */
	public final void dispatchNativeAd(final NativeAdData ad) {
		final ViewGroup viewHolder = (ViewGroup) owner.loader.activity.getLayoutInflater().inflate(R.layout.flurry_med_recrt, null, false);
		final NativeAdViewBinder fnab = new NativeAdViewBinder(this, ad, viewHolder);
		
		getLogger().debug("Succeeded to load inmobi native");
		
        final long now = System.currentTimeMillis();

        // now records when the wrapper was created and is stored in it together with the loader's
        // properties.
        final NativeAdWrapper eep = new NativeAdWrapper(now, fnab, new AdViewWrapper(MintegralAdapter.getDeviceInfo(owner.loader.settings), viewHolder), owner.loader.properties, new AdListenerAdapter(this), ad);
		
		owner.loader.adQueue.push(eep);
	}

	private static Logger2 getLogger() {
		return MintegralAdapter.getLogger();
	}

	@Override
	public void onAdClick(Campaign campaign) {
		getLogger().info("onAdClick");
	}

	@Override
	public void onAdFramesLoaded(List<Frame> frames) {
	}

	@Override
	public void onAdLoadError(String message) {
		getLogger().info("onAdLoadError" + message);
		// Errors also go through the queue, so a failure reaches whoever reads it in the same way
		// a loaded ad does.
		owner.loader.adQueue.push(new LoadErrorHolder(this));
	}

	@Override
	public void onAdLoaded(List<Campaign> arg0, int adSourceType) {
		getLogger().debug("onAdLoaded");
		// A null or empty list is pushed as a load error.
		if (arg0 == null || arg0.isEmpty()) {
			owner.loader.adQueue.push(new LoadErrorHolder(this));
			return;
		}
		// Only the first campaign becomes an ad; the rest are only logged.
		final Campaign system = arg0.get(0);
		for (final Campaign adSet : arg0) {
			getLogger().error("appname " + adSet.getAppName());
		}
		// types 6 and 7 are pushed as a load error instead of native ads
		if (system.getType() != 6 && system.getType() != 7) {
			pushCampaign(system);
		} else {
			owner.loader.adQueue.push(new LoadErrorHolder(this));
		}
	}

	@Override
	public void onLoggingImpression(int adSourceType) {
		getLogger().debug("onLoggingImpression adsourceType:" + adSourceType);
	}

	public final void pushCampaign(Campaign paramCampaign) {
		final String title = paramCampaign.getAppName();
		final String body = paramCampaign.getAppDesc();
		String imageUrl = "";
		// A null or empty image URL is stored as the empty string rather than null.
		if (!TextUtils.isEmpty(paramCampaign.getImageUrl())) {
			imageUrl = paramCampaign.getImageUrl();
		}
		String ctaText = paramCampaign.getAdCall();
		String icon = paramCampaign.getIconUrl();

		// The SDK handler and the raw campaign are kept in the data alongside the copied fields.
		NativeAdData nativeAdData = new NativeAdData(imageUrl, title, body, ctaText, icon, handler, paramCampaign);
		dispatchNativeAd(nativeAdData);
	}

}
