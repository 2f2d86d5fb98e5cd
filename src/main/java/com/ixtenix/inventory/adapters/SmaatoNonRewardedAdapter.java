package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.smaato.soma.AdSettings;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;

/**
 * Smaato interstitials of the entry's ad space (the app id is the publisher id). A rewarded entry
 * rewards when its video is closed.
 */
public class SmaatoNonRewardedAdapter extends NetworkFullpageAdapter implements InterstitialAdListener {

    private Interstitial ad;

    public SmaatoNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    /** Sets the ad's publisher and ad space from the grid; an id that is no number stays unset. */
    static void setIds(AdSettings settings, PlacementParams params) {
        try {
            settings.setPublisherId(Long.parseLong(params.appId));
            settings.setAdspaceId(Long.parseLong(params.placement));
        } catch (NumberFormatException e) {
            settings.setAdspaceId(0);
        }
    }

    @Override
    public void fetch(Activity activity) {
        ad = new Interstitial(activity);
        ad.setInterstitialAdListener(this);
        setIds(ad.getAdSettings(), getGridParams());
        ad.asyncLoadNewBanner();
    }

    @Override
    public void show(Activity activity) {
        if (ad == null) {
            onAdShowFail();
        } else {
            ad.show();
        }
    }

    @Override
    public void onReadyToShow() {
        onAdLoadSuccess();
    }

    @Override
    public void onFailedToLoadAd() {
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onWillShow() {
        onAdShowSuccess();
    }

    @Override
    public void onWillOpenLandingPage() {
        onAdClicked();
    }

    @Override
    public void onWillClose() {
        onAdClosed(getAdType() == O7AdType.REWARDED);
    }
}
