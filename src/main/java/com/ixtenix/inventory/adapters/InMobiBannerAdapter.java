/*
 * Acts as its own InMobi banner listener. setup initialises the SDK with the entry's app id, and
 * fetch builds and loads a banner for the numeric placement taken from the grid params. The two
 * load callbacks become load success or NO_FILL.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

public class InMobiBannerAdapter extends NetworkBannerAdapter implements InMobiBanner.BannerAdListener {

    private InMobiBanner view;

    public InMobiBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void setup(Activity activity) {
        super.setup(activity);
        InMobiSdk.init(activity, getAppId());
    }

    @Override
    public void fetch(Activity activity) {
        // A new banner per fetch, so getView returns the latest one, whether or not it has loaded.
        view = new InMobiBanner(activity, getGridParams().placementNumber());
        view.setListener(this);
        view.load();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner ad) {
        onAdLoadSuccess();
    }

    @Override
    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
        // This overload is the SDK callback; it forwards to BaseAdapter's onAdLoadFailed with
        // NO_FILL, whatever the request status.
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }
}
