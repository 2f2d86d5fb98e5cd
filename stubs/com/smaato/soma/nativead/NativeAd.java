// Stand-in for Smaato's native ad: a placeholder layout; a request without ids fails through onError.
package com.smaato.soma.nativead;

import adnetwork.Placeholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smaato.soma.AdSettings;
import com.smaato.soma.ErrorCode;

public class NativeAd {

    public enum NativeType {
        APP_WALL
    }

    public interface NativeAdTypeListener {
        void onAdResponse(ViewGroup layout);

        void onError(ErrorCode code, String message);
    }

    final Context context;
    final AdSettings adSettings = new AdSettings();
    RelativeLayout mainLayout;
    TextView titleView;
    TextView textView;
    ImageView iconView;
    Button clickToAction;
    public int impressions;
    int titleTextSize;
    int width;
    int height;

    public NativeAd(Context context) {
        this.context = context;
        titleView = new TextView(context);
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setMainLayout(RelativeLayout layout) {
        mainLayout = layout;
    }

    public RelativeLayout getMainLayout() {
        return mainLayout;
    }

    /**
     * This setter and the width and height setters only store their value, which nothing in this
     * stub reads, so they change no layout.
     */
    public void setTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setWidthWithoutDensity(int width) {
        this.width = width;
    }

    public void setHeightWithoutDensity(int height) {
        this.height = height;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView view) {
        titleView = view;
    }

    public void setTextView(TextView view) {
        textView = view;
    }

    public void setIconImageView(ImageView view) {
        iconView = view;
    }

    public void setClickToActionButton(Button button) {
        clickToAction = button;
    }

    public void registerViewForInteraction(View view) {
        Placeholder.solid(view, null);
    }

    public void asyncLoadNativeType(NativeType type, final NativeAdTypeListener listener) {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (!adSettings.hasIds()) {
                    listener.onError(ErrorCode.NO_AD_AVAILABLE, "no publisher or adspace id");
                    return;
                }
                titleView.setText("Smaato " + adSettings.adspaceId);
                listener.onAdResponse(new RelativeLayout(context));
            }
        });
    }

    /** Fills the response's layout, and the main layout, with the placeholder. */
    public void bindAdResponse(ViewGroup response) {
        Placeholder.solid(response, null);
        if (mainLayout != null) {
            Placeholder.solid(mainLayout, null);
        }
    }

    public void registerImpression() {
        // This only counts in the field; the Smaato SDK sends impression tracking to its servers
        // instead.
        impressions++;
    }

    /** The placeholder's content comes with its native type; no banner is fetched beside it. */
    public void asyncLoadNewBanner() {
    }
}
