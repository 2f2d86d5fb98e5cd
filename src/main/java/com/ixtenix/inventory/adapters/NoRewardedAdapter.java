/*
 * A full-page provider that never loads: fetch reports no fill at once and show reports a show
 * failure.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

/** The grid's "no clips" provider: it never fills. */
public class NoRewardedAdapter extends NetworkFullpageAdapter {

    public NoRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void show(Activity activity) {
        // Reports failure directly, since there is never an ad to play.
        onAdShowFail();
    }
}
