/*
 * Wraps a SuperAwesome banner. fetch creates the view and loads the grid's placement number, and
 * onEvent plays the banner as soon as it loads, then reports success. Load failures and clicks are
 * reported too, and other events are ignored.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAEvent;
import tv.superawesome.sdk.publisher.SAInterface;

/** A SuperAwesome banner of the entry's placement (a number); it plays once loaded. */
public class SuperawesomeBannerAdapter extends NetworkBannerAdapter implements SAInterface {

    private SABannerAd view;

    public SuperawesomeBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        view = new SABannerAd(activity);
        view.setListener(this);
        // The long placement is cast to int, so 4294967297 becomes 1, and a placement that is no
        // number becomes 0.
        view.load((int) getGridParams().placementNumber());
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onEvent(int placementId, SAEvent event) {
        if (event == SAEvent.adLoaded) {
            view.play(view.getContext());
            onAdLoadSuccess();
        } else if (event == SAEvent.adFailedToLoad) {
            onAdLoadFailed(O7LoadStatus.NO_FILL);
        } else if (event == SAEvent.adClicked) {
            onAdClicked();
        }
    }
}
