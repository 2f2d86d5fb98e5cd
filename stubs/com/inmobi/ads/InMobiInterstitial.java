// Stand-in for InMobi's interstitial: loads a full-screen placeholder on the main looper and
// reports display, then the reward and dismissal when it is closed, through its listener.
package com.inmobi.ads;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class InMobiInterstitial {

	public interface InterstitialAdListener2 {
		void onAdDismissed(InMobiInterstitial ad);

		void onAdDisplayFailed(InMobiInterstitial ad);

		void onAdDisplayed(InMobiInterstitial ad);

		void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

		void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

		void onAdLoadSucceeded(InMobiInterstitial ad);

		void onAdReceived(InMobiInterstitial ad);

		void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

		void onAdWillDisplay(InMobiInterstitial ad);

		void onUserLeftApplication(InMobiInterstitial ad);
	}

	private final Context context;
	private final long placementId;
	private final InterstitialAdListener2 listener;
	private volatile boolean ready;

	public InMobiInterstitial(Context context, long placementId, InterstitialAdListener2 listener) {
		this.context = context;
		this.placementId = placementId;
		this.listener = listener;
	}

	public void load() {
		Placeholder.MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (placementId <= 0) {
					listener.onAdLoadFailed(InMobiInterstitial.this, new InMobiAdRequestStatus("no placement id"));
					return;
				}
				ready = true;
				listener.onAdReceived(InMobiInterstitial.this);
				listener.onAdLoadSucceeded(InMobiInterstitial.this);
			}
		});
	}

	public void show() {
		final InMobiInterstitial ad = this;
		if (!ready) {
			listener.onAdDisplayFailed(ad);
			return;
		}
		ready = false;
		listener.onAdWillDisplay(ad);
		boolean shown = Placeholder.showFullScreen(context, new Runnable() {
			@Override
			public void run() {
				// Every close reports a reward action with an empty map, even for a non-rewarded
				// placement, where the real SDK reports none.
				listener.onAdRewardActionCompleted(ad, Collections.emptyMap());
				listener.onAdDismissed(ad);
			}
		});
		if (shown) {
			listener.onAdDisplayed(ad);
		} else {
			listener.onAdDisplayFailed(ad);
		}
	}
}
