/*
 * Loads and plays Vungle ads for the entry's placement, acting itself as the load and play
 * callback. setup starts the SDK with just that placement, fetch asks Vungle to load it, and
 * onAdLoad reports success. show marks the adapter as showing and plays the ad. The showing flag
 * lets the shared onError tell a failed show from a failed load, and onAdEnd reports a click
 * before the close.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import java.util.Collections;

/** Vungle videos of the entry's placement; a rewarded one rewards a completed video. */
public class VungleNonRewardedAdapter extends NetworkFullpageAdapter implements LoadAdCallback, PlayAdCallback {

    private static final String TAG = Logger.createTag(VungleNonRewardedAdapter.class);

    /**
     * True from show until the ad ends or errors; onError uses it to choose between a show failure
     * and a load failure.
     */
    private boolean showing;

    public VungleNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void setup(Activity activity) {
        super.setup(activity);
        // Init failures are only logged, and success and auto-cache events are ignored, so only a
        // later fetch reports a load.
        Vungle.init(Collections.singleton(getPlacementId()), getAppId(), activity, new InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.warning(TAG, "Vungle not started", throwable);
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
            }
        });
    }

    @Override
    public void fetch(Activity activity) {
        Vungle.loadAd(getPlacementId(), this);
    }

    @Override
    public void show(Activity activity) {
        showing = true;
        Vungle.playAd(getPlacementId(), new AdConfig(), this);
    }

    @Override
    public void onAdLoad(String placementReferenceId) {
        onAdLoadSuccess();
    }

    @Override
    public void onAdStart(String placementReferenceId) {
        onAdShowSuccess();
    }

    @Override
    public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
        showing = false;
        if (isCTAClicked) onAdClicked();
        // Example: a rewarded ad left half way gives false, and an interstitial gives false even
        // when completed.
        onAdClosed(getAdType() == O7AdType.REWARDED && completed);
    }

    @Override
    public void onError(String placementReferenceId, Throwable t) {
        // Any error while not showing, including one from a load, counts as NO_FILL.
        if (showing) {
            showing = false;
            onAdShowFail();
        } else {
            onAdLoadFailed(O7LoadStatus.NO_FILL);
        }
    }
}
