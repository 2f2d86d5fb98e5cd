/* Stand-in for the SuperAwesome SDK: a banner view; a load (placement above 0) fills it with a solid placeholder on the main looper. */
package tv.superawesome.sdk.publisher;

import android.content.Context;
import android.widget.FrameLayout;

import adnetwork.Placeholder;

public class SABannerAd extends FrameLayout {
    private SAInterface listener;
    private int placementId;

    public SABannerAd(Context context) {
        super(context);
    }

    public void setListener(SAInterface listener) {
        this.listener = listener;
    }

    public void load(final int placementId) {
        this.placementId = placementId;
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(placementId, placementId > 0 ? SAEvent.adLoaded : SAEvent.adFailedToLoad);
            }
        });
    }

    public void play(Context context) {
        removeAllViews();
        addView(Placeholder.view(context, new Runnable() {
            @Override
            public void run() {
                listener.onEvent(placementId, SAEvent.adClicked);
            }
        }));
        listener.onEvent(placementId, SAEvent.adShown);
    }
}
