/*
 * Maps Mintegral rewarded video callbacks onto MintegralAd state flags and its listener. Both
 * load-success callbacks set loaded, and video load success also sets finished, while a video load
 * failure sets shown. Show, complete, click, close and show failure forward to the listener only
 * when it is non-null.
 */
package com.welrenex;

import com.mintegral.msdk.out.RewardVideoListener;

/**
 * Forwards Mintegral rewarded video events to the ad listener.
 */
public class MintegralRewardListener implements RewardVideoListener {
	public final MintegralAdLoader holder;

	public MintegralRewardListener(final MintegralAdLoader holder) {
		this.holder = holder;
	}

	@Override
	public void onLoadSuccess(final String unitId) {
		MintegralAd.getLogger().info("mintegral video ad load success");
		MintegralAd.setLoaded(holder.host, true);
	}

	@Override
	public void onVideoLoadSuccess(final String unitId) {
		MintegralAd.getLogger().info("mintegral video ad load success");
		MintegralAd.setLoaded(holder.host, true);
		MintegralAd.setFinished(holder.host, true);
	}

	@Override
	public void onVideoLoadFail(final String unitId) {
		MintegralAd.getLogger().info("mintegral video onVideoLoadFail");
		MintegralAd.setShown(holder.host, true);
	}


	@Override
	public void onAdShow() {
		MintegralAd.getLogger().info("mintegral video onAdShow");
		if(MintegralAd.getListener(holder.host) != null){
			MintegralAd.getListener(holder.host).onShown();
		}
	}

	@Override
	public void onVideoComplete(String unitId) {
		if (MintegralAd.getListener(holder.host) != null) {
			// Completion here always reports false; the close callback later reports the inverse
			// of isCompleteView.
			MintegralAd.getListener(holder.host).onVideoCompleted(false);
		}
	}

	@Override
	public void onEndcardShow(String unitId) {
	}

	@Override
	public void onVideoAdClicked(final String unitId) {
		MintegralAd.getLogger().info("mintegral video onVideoAdClicked");
		if(MintegralAd.getListener(holder.host) != null){
			MintegralAd.getListener(holder.host).onVideoCompleted(false);
			MintegralAd.getListener(holder.host).adClicked();
		}
	}

	@Override
	public void onAdClose(final boolean isCompleteView, final String RewardName, final float RewardAmout) {
		// Reward name and amount are only logged, not passed to the listener.
		MintegralAd.getLogger().info("mintegral videoreward info :RewardName:" + RewardName + "RewardAmout:" + RewardAmout);

		if(MintegralAd.getListener(holder.host) != null){
			// The flag is inverted: isCompleteView true reports onVideoCompleted(false), false
			// reports onVideoCompleted(true), and dismissal always follows.
			MintegralAd.getListener(holder.host).onVideoCompleted(!isCompleteView);
			MintegralAd.getListener(holder.host).adDismissed();
		}

	}

	@Override
	public void onShowFail(final String error) {
		MintegralAd.getLogger().info("mintegral video onShowFail=" + error);
		if (MintegralAd.getListener(holder.host) != null) {
			// Show failure skips the completion report and goes straight to dismissal.
			MintegralAd.getListener(holder.host).adDismissed();
		}
	}

}
