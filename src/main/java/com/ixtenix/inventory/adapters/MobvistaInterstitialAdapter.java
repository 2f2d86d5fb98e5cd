/*
 * Wraps a Mintegral interstitial handler and acts as its listener. fetch builds a handler from the
 * native properties of the placement id, registers this adapter and preloads; show plays the
 * preloaded ad. Each of the six callbacks maps one-to-one onto a load, show, click or close event.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MtgNativeHandler;

/** A Mintegral (Mobvista) plain interstitial of the entry's unit. */
public class MobvistaInterstitialAdapter extends NetworkFullpageAdapter implements InterstitialListener {

    private MTGInterstitialHandler handler;

    public MobvistaInterstitialAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        // A fresh handler per fetch; show uses whichever handler the latest fetch created.
        handler = new MTGInterstitialHandler(activity, MtgNativeHandler.getNativeProperties(getPlacementId()));
        handler.setInterstitialListener(this);
        handler.preload();
    }

    @Override
    public void show(Activity activity) {
        handler.show();
    }

    @Override
    public void onInterstitialLoadSuccess() {
        onAdLoadSuccess();
    }

    @Override
    public void onInterstitialLoadFail(String message) {
        // The SDK's message is dropped, and every failure becomes NO_FILL.
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onInterstitialShowSuccess() {
        onAdShowSuccess();
    }

    @Override
    public void onInterstitialShowFail(String message) {
        // Show failures that the SDK detects reach the manager only through this callback.
        onAdShowFail();
    }

    @Override
    public void onInterstitialClosed() {
        // These interstitials never carry a reward.
        onAdClosed(false);
    }

    @Override
    public void onInterstitialAdClick() {
        onAdClicked();
    }
}
