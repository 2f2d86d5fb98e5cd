/*
 * Loads Mintegral native campaigns for the placement and shows the first one as a TextView of its
 * app name and description, registered with the handler. fetch keeps the activity because the view
 * is built later, in onAdLoaded. An empty campaign list counts as NO_FILL, and an impression
 * logged by the SDK is reported as the show.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

/** A Mintegral (Mobvista) native campaign shown as a banner: its app name and description. */
public class MobvistaNativeBannerAdapter extends NetworkBannerAdapter implements NativeListener.NativeAdListener {

    private MtgNativeHandler handler;
    /**
     * Saved by fetch for onAdLoaded, whose callback arguments carry no activity.
     */
    private Activity activity;
    private TextView view;

    public MobvistaNativeBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        this.activity = activity;
        handler = new MtgNativeHandler(MtgNativeHandler.getNativeProperties(getPlacementId()), activity);
        handler.setAdListener(this);
        handler.load();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onAdLoaded(List<Campaign> campaigns, int template) {
        // A load that returns zero campaigns still counts as no fill; no new view is built, and
        // any earlier view is kept.
        if (campaigns.isEmpty()) {
            onAdLoadFailed(O7LoadStatus.NO_FILL);
            return;
        }
        view = new TextView(activity);
        // For example, a campaign named Foo with description Bar gives the two-line text Foo, then
        // Bar.
        view.setText(campaigns.get(0).getAppName() + "\n" + campaigns.get(0).getAppDesc());
        handler.registerView(view, campaigns.get(0));
        // Posted last, after the view is set and registered with the campaign.
        onAdLoadSuccess();
    }

    @Override
    public void onAdLoadError(String message) {
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onAdClick(Campaign campaign) {
        onAdClicked();
    }

    /**
     * Frame loads are not used, since only the first campaign is shown.
     */
    @Override
    public void onAdFramesLoaded(List<Frame> frames) {
    }

    @Override
    public void onLoggingImpression(int adSourceType) {
        // The impression, not the load, marks this banner as shown.
        onAdShowSuccess();
    }
}
