/*
 * Forwards each SDK event one to one to the matching BaseAdapter call.
 */
package com.ixtenix.inventory.adapters;

import com.google.android.gms.ads.AdListener;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

/** Passes a Google Mobile Ads banner's, interstitial's or native ad's events to its adapter. */
class AdmobListener extends AdListener {

    private final BaseAdapter adapter;

    AdmobListener(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        adapter.onAdLoadSuccess();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Every error code is reported as NO_FILL.
        adapter.onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onAdOpened() {
        adapter.onAdShowSuccess();
    }

    @Override
    public void onAdClicked() {
        adapter.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        // A close through this listener never carries a reward.
        adapter.onAdClosed(false);
    }
}
