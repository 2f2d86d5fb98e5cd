/*
 * Acts as its own InMobi interstitial listener. setup initialises the SDK with the app id, fetch
 * creates and loads a new interstitial for the numeric placement, and show displays it. Display,
 * display failure, interaction and dismissal become the shown, show-failed, clicked and closed
 * events. A completed reward action sets a flag that the dismissal reports, and show clears that
 * flag first. The received, will-display and left-application callbacks report nothing.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

import java.util.Map;

/** An InMobi interstitial of the entry's placement (a number); a rewarded one rewards its completed action. */
public class InMobiNonRewardedAdapter extends NetworkFullpageAdapter implements InMobiInterstitial.InterstitialAdListener2 {

    private InMobiInterstitial ad;
    private boolean rewarded;

    public InMobiNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void setup(Activity activity) {
        super.setup(activity);
        InMobiSdk.init(activity, getAppId());
    }

    @Override
    public void fetch(Activity activity) {
        // Each fetch replaces the previous interstitial, and this adapter receives the new one's
        // callbacks.
        ad = new InMobiInterstitial(activity, getGridParams().placementNumber(), this);
        ad.load();
    }

    @Override
    public void show(Activity activity) {
        // Cleared before each show, so only a reward from this showing reaches onAdDismissed.
        rewarded = false;
        ad.show();
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad) {
        onAdLoadSuccess();
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
        // Any request status is reported as NO_FILL through BaseAdapter's method of the same name.
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial ad) {
        onAdShowSuccess();
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial ad) {
        onAdShowFail();
    }

    @Override
    public void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params) {
        // Every interaction callback counts as a click.
        onAdClicked();
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards) {
        // Only marks the reward; onAdDismissed reports it with the close.
        rewarded = true;
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {
        onAdClosed(rewarded);
    }

    /**
     * Load success is reported from onAdLoadSucceeded, so nothing is reported here.
     */
    @Override
    public void onAdReceived(InMobiInterstitial ad) {
    }

    @Override
    public void onAdWillDisplay(InMobiInterstitial ad) {
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial ad) {
    }
}
