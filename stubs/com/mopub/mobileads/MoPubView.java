/*
 * Stand-in for the MoPub SDK: a banner view; a load fills it with a solid placeholder on the main looper, or, for an ad
 * unit mediated through a custom event, with the custom event's banner, whose events are the banner's own.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.Placeholder;

import java.util.HashMap;

public class MoPubView extends FrameLayout {
    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        CustomEventBanner event = (CustomEventBanner) Placeholder.customEvent(adUnitId);
        if (event != null) {
            event.loadBanner(getContext(), new CustomEventBanner.CustomEventBannerListener() {
                @Override
                public void onBannerLoaded(View bannerView) {
                    removeAllViews();
                    addView(bannerView);
                    listener.onBannerLoaded(MoPubView.this);
                }

                @Override
                public void onBannerFailed(MoPubErrorCode errorCode) {
                    listener.onBannerFailed(MoPubView.this, errorCode);
                }

                @Override
                public void onBannerClicked() {
                    listener.onBannerClicked(MoPubView.this);
                }
            }, new HashMap<String, Object>(), Placeholder.serverExtras(adUnitId));
            return;
        }
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (Placeholder.isEmpty(adUnitId)) {
                    listener.onBannerFailed(MoPubView.this, MoPubErrorCode.NETWORK_NO_FILL);
                    return;
                }
                removeAllViews();
                addView(Placeholder.solid(getContext(), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerClicked(MoPubView.this);
                    }
                }));
                listener.onBannerLoaded(MoPubView.this);
            }
        });
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
