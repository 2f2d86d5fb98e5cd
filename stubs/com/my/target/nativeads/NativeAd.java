/* Stand-in for the myTarget SDK: a native ad of a slot with a placeholder title; a tap on its registered view clicks it. */
package com.my.target.nativeads;

import android.content.Context;
import android.view.View;

import adnetwork.Placeholder;

public class NativeAd {
    public interface NativeAdListener {
        void onLoad(NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onClick(NativeAd ad);
    }

    private final int slotId;
    private NativeAdListener listener;

    /**
     * This stub ignores the context, which myTarget's NativeAd uses to load and show the ad.
     */
    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (slotId > 0) {
                    listener.onLoad(NativeAd.this);
                } else {
                    listener.onNoAd("no slot", NativeAd.this);
                }
            }
        });
    }

    public String getTitle() {
        return "Ad " + slotId;
    }

    public void registerView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(NativeAd.this);
            }
        });
    }
}
