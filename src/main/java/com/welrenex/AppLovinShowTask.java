/*
 * run shows the session's ad in the activity. When the loader stored an incentivized interstitial,
 * it shows that with this task as display and reward listener. Otherwise it builds an interstitial
 * dialog, stores it on the session and renders the session's loaded ad. Each callback reads the
 * shared video listener anew and skips it when null.
 */
package com.welrenex;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

/**
 * Shows the session's loaded ad in the activity, as a rewarded interstitial when one was loaded,
 * and reports shown, rewarded and dismissed to the sessions' video listener.
 */
public class AppLovinShowTask implements Runnable, AppLovinAdDisplayListener, AppLovinAdRewardListener {

	public final AppLovinAdSession session;
	public final Activity activity;

	public AppLovinShowTask(AppLovinAdSession session, Activity activity) {
		this.session = session;
		this.activity = activity;
	}

	@Override
	public void run() {
		final AppLovinIncentivizedInterstitial incentivized = AppLovinAdSession.getIncentivizedAd(session);
		if (incentivized != null) {
			incentivized.show(activity, this, AppLovinAdSession.getPlaybackListener(session), this, new AppLovinClickForwarder(this));
			// Returning here keeps a rewarded ad from also opening an interstitial dialog.
			return;
		}
		// setInterstitialDialog returns the dialog it stores, so listeners are set on the same
		// instance the session keeps.
		final AppLovinInterstitialAdDialog dialog = AppLovinAdSession.setInterstitialDialog(session,
				AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity));
		dialog.setAdDisplayListener(this);
		dialog.setAdClickListener(new AppLovinClickForwarder(this));
		dialog.showAndRender(AppLovinAdSession.getAd(session));
	}

	@Override
	public void adDisplayed(AppLovinAd ad) {
		AppLovinAdSession.getLog().debug("applovin adDisplayed");
		// The listener is fetched on each event rather than kept, so a listener set after show
		// still gets the later events.
		final SessionManager.SessionListener listener = AppLovinAdSession.getVideoListener();
		if (listener != null) {
			listener.onShown();
		}
	}

	@Override
	public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
		AppLovinAdSession.getLog().debug("applovin reward verified");
		final SessionManager.SessionListener listener = AppLovinAdSession.getVideoListener();
		if (listener != null) {
			// A verified reward reports the ad as finished with true.
			listener.onFinished(true);
		}
	}

	@Override
	public void adHidden(AppLovinAd ad) {
		AppLovinAdSession.getLog().debug("applovin adHidden");
		final SessionManager.SessionListener listener = AppLovinAdSession.getVideoListener();
		if (listener != null) {
			listener.adDismissed();
		}
	}
}
