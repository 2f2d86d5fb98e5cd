// Stand-in for a Flurry interstitial: a fetch for an ad space answers on the main looper (no ad space fails);
// display shows a full-screen placeholder over the activity (a tap clicks, its close button closes).
package com.flurry.android.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FlurryAdInterstitial {

    private final Context context;
    private final String adSpace;
    private FlurryAdInterstitialListener listener;
    private boolean fetched;

    public FlurryAdInterstitial(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fetched = adSpace != null && !adSpace.isEmpty();
                if (fetched) {
                    listener.onFetched(FlurryAdInterstitial.this);
                } else {
                    // Only a null or empty ad space fails here, always as FETCH with the fixed
                    // code 1, whereas a real fetch can also fail for no fill or network errors.
                    listener.onError(FlurryAdInterstitial.this, FlurryAdErrorType.FETCH, 1);
                }
            }
        });
    }

    public void displayAd() {
        if (!fetched || !(context instanceof Activity)) {
            return;
        }
        fetched = false;
        final FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClicked(FlurryAdInterstitial.this);
            }
        });
        final View close = new View(context);
        close.setBackgroundColor(Color.WHITE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) view.getParent()).removeView(view);
                listener.onClose(FlurryAdInterstitial.this);
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(48, 48));
        ((Activity) context).addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onDisplay(this);
    }

    public void destroy() {
        fetched = false;
    }
}
