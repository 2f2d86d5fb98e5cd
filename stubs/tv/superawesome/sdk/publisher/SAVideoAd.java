/* Stand-in for the SuperAwesome SDK: videos by placement; one plays as a full-screen placeholder and ends when closed. */
package tv.superawesome.sdk.publisher;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class SAVideoAd {
    private static final Set<Integer> loaded = new HashSet<>();
    private static SAInterface listener;

    public static void setListener(SAInterface l) {
        listener = l;
    }

    public static void load(int placementId, Context context) {
        SAInterstitialAd.load(placementId, loaded, listener);
    }

    public static void play(int placementId, Context context) {
        SAInterstitialAd.play(placementId, (Activity) context, loaded, listener, true);
    }
}
