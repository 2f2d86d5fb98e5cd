/*
 * Wraps a myTarget banner view. fetch creates it, gives it the grid's slot number and loads it,
 * and the view's callbacks report load, no fill and clicks.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.my.target.ads.MyTargetView;

/** A myTarget banner of the entry's slot (a number). */
public class MytargetBannerAdapter extends NetworkBannerAdapter implements MyTargetView.MyTargetViewListener {

    private MyTargetView view;

    public MytargetBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        view = new MyTargetView(activity);
        // The slot is the placement read as a long and cast to int, so a placement that is no
        // number gives slot 0.
        view.init((int) getGridParams().placementNumber());
        view.setListener(this);
        view.load();
    }

    @Override
    public View getView() {
        // Null until the first fetch.
        return view;
    }

    @Override
    public void onLoad(MyTargetView view) {
        onAdLoadSuccess();
    }

    @Override
    public void onNoAd(String reason, MyTargetView view) {
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onClick(MyTargetView view) {
        onAdClicked();
    }
}
