/* Stand-in for the SuperAwesome SDK: interstitials by placement; one plays as a full-screen placeholder. */
package tv.superawesome.sdk.publisher;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import adnetwork.Placeholder;

public class SAInterstitialAd {
    private static final Set<Integer> loaded = new HashSet<>();
    private static SAInterface listener;

    public static void setListener(SAInterface l) {
        listener = l;
    }

    public static void load(int placementId, Context context) {
        load(placementId, loaded, listener);
    }

    public static boolean hasAdAvailable(int placementId) {
        return loaded.contains(placementId);
    }

    public static void play(int placementId, Context context) {
        play(placementId, (Activity) context, loaded, listener, false);
    }

    static void load(final int placementId, final Set<Integer> loaded, final SAInterface listener) {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                // Any positive placement id loads with no ad fetched, unlike SuperAwesome, which
                // requests the ad from its servers.
                if (placementId > 0) loaded.add(placementId);
                listener.onEvent(placementId, placementId > 0 ? SAEvent.adLoaded : SAEvent.adFailedToLoad);
            }
        });
    }

    static void play(final int placementId, Activity activity, Set<Integer> loaded, final SAInterface listener, final boolean video) {
        if (!loaded.remove(placementId)) {
            listener.onEvent(placementId, SAEvent.adFailedToShow);
            return;
        }
        Placeholder.fullScreen(activity, new Runnable() {
            @Override
            public void run() {
                listener.onEvent(placementId, SAEvent.adClicked);
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (video) listener.onEvent(placementId, SAEvent.adEnded);
                listener.onEvent(placementId, SAEvent.adClosed);
            }
        });
        listener.onEvent(placementId, SAEvent.adShown);
    }
}
