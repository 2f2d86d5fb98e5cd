/*
 * Receives InMobi interstitial events and passes them to the callback held by the owner's manager,
 * or records them in that manager. Each callback-based event fetches the callback first and skips
 * it when null, so such events arriving before a callback is set are dropped. A successful load
 * stores the ad as the manager's pending interstitial, and a failed load marks the manager as
 * shown.
 */
package com.welrenex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

public class InMobiAdListener implements InMobiInterstitial.InterstitialAdListener2 {

    public final InMobiLoader owner;

    public InMobiAdListener(InMobiLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdDismissed(final InMobiInterstitial ad) {
        InMobiInterstitialAdapter.InterstitialCallback listener = InMobiInterstitialManager.getListener(owner.owner);
        if (listener != null) {
            listener.adDismissed();
        }
    }

    @Override
    public void onAdDisplayFailed(final InMobiInterstitial ad) {
        InMobiInterstitialAdapter.InterstitialCallback listener = InMobiInterstitialManager.getListener(owner.owner);
        if (listener != null) {
            listener.adDismissed();
        }
    }

    @Override
    public void onAdDisplayed(final InMobiInterstitial ad) {

        final Activity copied = InMobiInterstitialManager.getActivity(owner.owner);
        // The activity is taken and cleared before the callback runs, so a repeated display event
        // finds null and finishes nothing.
        InMobiInterstitialManager.setActivity(owner.owner, null);
        InMobiInterstitialAdapter.InterstitialCallback listener = InMobiInterstitialManager.getListener(owner.owner);
        if (listener != null) {
            listener.onShown();
        }
        if (copied != null) {

            // The stored activity is finished through a main-looper handler, keeping activity work
            // on the UI thread.
            Handler local = new SafeHandler2(Looper.getMainLooper());
            local.post(new FinishActivityRunnable(this, copied));
        }
    }

    @Override
    public void onAdInteraction(final InMobiInterstitial ad, final Map<Object, Object> map) {
        InMobiInterstitialAdapter.InterstitialCallback listener = InMobiInterstitialManager.getListener(owner.owner);
        if (listener != null) {
            // An interaction reports the video as not fully completed, then the click.
            listener.onVideoCompleted(false);
            listener.adClicked();
        }
    }

    @Override
    public void onAdLoadFailed(final InMobiInterstitial ad, final InMobiAdRequestStatus status) {
        InMobiInterstitialManager.getLogger().info("inmobi failed");
        InMobiInterstitialManager.setShown(owner.owner, true);
    }

    @Override
    public void onAdLoadSucceeded(final InMobiInterstitial ad) {
        InMobiInterstitialManager.getLogger().info("inmobi loaded");
        InMobiInterstitialManager.setPendingInterstitial(owner.owner, ad);
    }

    @Override
    public void onAdReceived(final InMobiInterstitial ad) {

    }

    @Override
    public void onAdRewardActionCompleted(final InMobiInterstitial ad, final Map<Object, Object> map) {
        InMobiInterstitialAdapter.InterstitialCallback listener = InMobiInterstitialManager.getListener(owner.owner);
        if (listener != null) {
            listener.onVideoCompleted(false);
        }
    }

    @Override
    public void onAdWillDisplay(final InMobiInterstitial ad) {

    }

    @Override
    public void onUserLeftApplication(final InMobiInterstitial ad) {
    }

}
