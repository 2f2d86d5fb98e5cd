/*
 * Turns Mintegral interstitial-video callbacks into flag updates and listener calls on owner.host
 * through MintegralAd's static helpers. Load outcomes set the loaded, finished or shown flags,
 * while show, click, completion and close events go to the host's listener only when one is set.
 * The listener is fetched again for each call rather than cached.
 */
package com.welrenex;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

public class MintegralInterstitialListener implements InterstitialVideoListener  {

	public final MintegralAdLoader owner;

	
    public MintegralInterstitialListener(MintegralAdLoader host){
		this.owner = host;
	}
	

	@Override
	public void onAdClose(boolean rewardOfferClicked) {
		if (MintegralAd.getListener(owner.host) != null) {
			MintegralAd.getListener(owner.host).onVideoCompleted(!rewardOfferClicked);
			MintegralAd.getListener(owner.host).adDismissed();
		}
	}
	

	@Override
	public void onAdShow() {
		MintegralAd.getLogger().error("mintegral video onAdShow");
		if (MintegralAd.getListener(owner.host) != null) {
			MintegralAd.getListener(owner.host).onShown();
		}
	}
	

	@Override
	public void onEndcardShow(String s) {

	}
	

	/**
	 * Both load-success callbacks set the loaded flag; only onVideoLoadSuccess also sets finished.
	 */
	@Override
	public void onLoadSuccess(String s) {
		MintegralAd.getLogger().error("mintegral interstitial ad load success");
		MintegralAd.setLoaded(owner.host, true);
	}
	

	@Override
	public void onShowFail(String errorMsg) {
		// A show failure is reported as a completed video followed by a dismissal.
		if (MintegralAd.getListener(owner.host) != null) {
			MintegralAd.getListener(owner.host).onVideoCompleted(true);
			MintegralAd.getListener(owner.host).adDismissed();
		}
	}
	

	@Override
	public void onVideoAdClicked(String campaignUnitId) {
		// A click reports the video as not completed before reporting the click.
		MintegralAd.getLogger().error("mintegral video onVideoAdClicked");
		if (MintegralAd.getListener(owner.host) != null) {
			MintegralAd.getListener(owner.host).onVideoCompleted(false);
			MintegralAd.getListener(owner.host).adClicked();
		}
	}
	

	@Override
	public void onVideoComplete(String campaignUnitId) {
		if (MintegralAd.getListener(owner.host) != null) {
			MintegralAd.getListener(owner.host).onVideoCompleted(false);
		}
	}
	

	@Override
	public void onVideoLoadFail(String errorMsg) {
		// A video load failure is recorded through the shown flag, not the loaded flag.
		MintegralAd.getLogger().error("mintegral interstitial ad load failed");
		MintegralAd.setShown(owner.host, true);
	}
	

	@Override
	public void onVideoLoadSuccess(String campaignUnitId) {
		MintegralAd.getLogger().error("mintegral interstitial ad load success");
		MintegralAd.setFinished(owner.host, true);
		MintegralAd.setLoaded(owner.host, true);
	}

}
