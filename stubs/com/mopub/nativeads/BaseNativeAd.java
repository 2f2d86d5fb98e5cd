/* Stand-in for the MoPub SDK: a placeholder native ad's assets and events. */
package com.mopub.nativeads;

import android.view.View;

public abstract class BaseNativeAd {
    private NativeEventListener listener;

    public void setNativeEventListener(NativeEventListener listener) {
        this.listener = listener;
    }

    public void recordImpression(View view) {
        if (listener != null) {
            listener.onAdImpressed();
        }
    }

    /**
     * Title, text and call to action are fixed texts in this stub, whereas a MoPub native ad
     * carries the assets served for that ad.
     */
    public String getTitle() {
        return "Placeholder ad";
    }

    public String getText() {
        return "A placeholder of the MoPub stand-in";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getClickDestinationUrl() {
        return "about:blank";
    }

    public String getPrivacyInformationIconImageUrl() {
        return null;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return "about:blank";
    }

    public interface NativeEventListener {
        void onAdImpressed();

        void onAdClicked();
    }
}
