/*
 * Receives Mintegral native ad callbacks and turns each load outcome into one push on
 * owner.owner.callback. A loaded campaign list is reduced to a NativeAdData, which onNativeLoaded
 * wraps into a NativeAdWrapper together with a full-size layout, a view builder and a video
 * callback. Load errors and rejected lists are pushed as MintegralLoadErrorResult. Clicks and
 * impressions are only logged, and frame callbacks are ignored.
 */
package com.welrenex;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

public class MintegralNativeListener2 implements NativeListener.NativeAdListener {

	public final MintegralNativeLoader owner;
	public final MtgNativeHandler handler;

	public MintegralNativeListener2(MintegralNativeLoader mintegralNativeLoader, MtgNativeHandler handler) {
		owner = mintegralNativeLoader;
		this.handler = handler;
	}
	
	@Override
	public void onAdFramesLoaded(List<Frame> arg0) {
		
	}
	public final void onNativeLoaded(final NativeAdData adz) {
		MintegralAdapter.getLogger().debug("Succeeded to load inmobi native");

		RelativeLayout mWrapperLayout = new RelativeLayout(MintegralAdapter.getContext(owner.owner.owner));
		// The wrapper layout fills its parent in both directions.
		mWrapperLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		MintegralViewBuilder adBuilder = new MintegralViewBuilder(this);

		// The wrapper's first argument is the moment the ad finished loading, in milliseconds
		// since the epoch.
		long ttl = System.currentTimeMillis();

		NativeAdWrapper adWrapper = new NativeAdWrapper(ttl, adBuilder, new AdViewWrapper(MintegralAdapter.getDeviceInfo(owner.owner.owner), mWrapperLayout), owner.owner.extras, new MintegralVideoCallback(this), adz);

		owner.owner.callback.push(adWrapper);
	}

	@Override
	public void onAdClick(Campaign arg0) {
		MintegralAdapter.getLogger().debug("mintegral onAdClick");
	}

	@Override
	public void onAdLoadError(String msg) {
		// The message is only logged; the pushed result carries this listener, not the text.
		MintegralAdapter.getLogger().warn("onAdLoadError" + msg);
		owner.owner.callback.push(new MintegralLoadErrorResult(this));
	}

	@Override
	public void onAdLoaded(List<Campaign> camplist, int adSourceType) {
		MintegralAdapter.getLogger().debug("onAdLoaded");

		// 判断获取到的campaigns是否为空
		if (camplist != null && camplist.size() > 0) {
			// Only the first campaign becomes an ad, and the rest are just logged. A null or empty
			// list is pushed as a load error.
			Campaign c = camplist.get(0);

			// 获取appName
			for (Campaign campaign : camplist) {
				MintegralAdapter.getLogger().info("appname " + campaign.getAppName());
			}

			// 获取campaign type
			if (c.getType() != 6 && c.getType() != 7) {
				// Campaign types 6 and 7 are pushed as a load error instead.
				handleCampaign(c);
			} else {
				owner.owner.callback.push(new MintegralLoadErrorResult(this));
			}

		} else {
			owner.owner.callback.push(new MintegralLoadErrorResult(this));
		}

	}

	/**
	 * Title and text come from the campaign's app name and description. The image stays an empty
	 * string when the campaign's image URL is null or empty, while the icon URL is passed on as it
	 * is.
	 */
	public final void handleCampaign(Campaign c) {
		String title = c.getAppName();
		String text = c.getAppDesc();
		String image = "";
	
		if (!TextUtils.isEmpty(c.getImageUrl()))
			image = c.getImageUrl();

		onNativeLoaded(new NativeAdData(image, title, text, c.getAdCall(), c.getIconUrl(), handler, c));
	}

	@Override
	public void onLoggingImpression(int adSourceType) {
		MintegralAdapter.getLogger().debug("onLoggingImpression adsourceType:" + adSourceType);
	}

	
}
