/*
 * Wraps a Smaato banner view. fetch creates it with auto reload off, sets its publisher and ad
 * space ids through SmaatoNonRewardedAdapter.setIds and loads one banner. The received banner's
 * status decides between success and no fill, and opening its landing page counts as a click.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;

public class SmaatoBannerAdapter extends NetworkBannerAdapter implements AdListenerInterface, BannerStateListener {

    private BannerView view;

    public SmaatoBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        view = new BannerView(activity);
        // Auto reload is off, so the view loads only when fetch asks it to.
        view.setAutoReloadEnabled(false);
        // If either id is no number, the ad space is set to 0.
        SmaatoNonRewardedAdapter.setIds(view.getAdSettings(), getGridParams());
        view.addAdListener(this);
        view.setBannerStateListener(this);
        view.asyncLoadNewBanner();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onReceiveAd(AdDownloaderInterface downloader, ReceivedBannerInterface banner) {
        // Any status other than SUCCESS counts as no fill.
        if (banner.getStatus() == BannerStatus.SUCCESS) {
            onAdLoadSuccess();
        } else {
            onAdLoadFailed(O7LoadStatus.NO_FILL);
        }
    }

    @Override
    public void onWillOpenLandingPage(BannerView banner) {
        onAdClicked();
    }

    @Override
    public void onWillCloseLandingPage(BannerView banner) {
    }
}
