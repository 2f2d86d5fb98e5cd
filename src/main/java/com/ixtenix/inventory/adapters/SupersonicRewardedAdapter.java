/*
 * Serves rewarded videos through ironSource's demand-only API, where all events reach one static
 * listener keyed by instance id. setup registers that listener and starts the SDK for rewarded
 * video. fetch reports a load only from what the SDK already holds for the placement id. show
 * records this adapter under that id before playing, so the listener can forward open, click,
 * failure and close to it, with the close carrying the reward flag set in between.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** ironSource (Supersonic) rewarded videos of the entry's instance, available once the SDK has started. */
public class SupersonicRewardedAdapter extends NetworkFullpageAdapter {

    /**
     * Shared by every instance: maps the id passed to show to the adapter showing it; a later show
     * with the same id replaces the entry.
     */
    private static final Map<String, SupersonicRewardedAdapter> adapters = new ConcurrentHashMap<>();

    /**
     * Set by the listener's reward event and read on close; cleared at the start of each show.
     */
    private boolean rewarded;

    public SupersonicRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void setup(Activity activity) {
        super.setup(activity);
        IronSource.setISDemandOnlyRewardedVideoListener(LISTENER);
        IronSource.init(activity, getAppId(), IronSource.AD_UNIT.REWARDED_VIDEO);
    }

    @Override
    public void fetch(Activity activity) {
        // No request is made here, so an id with nothing cached reports NO_FILL at once.
        if (IronSource.isISDemandOnlyRewardedVideoAvailable(getPlacementId())) {
            onAdLoadSuccess();
        } else {
            onAdLoadFailed(O7LoadStatus.NO_FILL);
        }
    }

    @Override
    public void show(Activity activity) {
        // Reset first so a reward from an earlier show is not reported again.
        rewarded = false;
        // Must be in the map before the SDK calls back, since each listener method looks the
        // adapter up here.
        adapters.put(getPlacementId(), this);
        IronSource.showISDemandOnlyRewardedVideo(getPlacementId());
    }

    private static final ISDemandOnlyRewardedVideoListener LISTENER = new ISDemandOnlyRewardedVideoListener() {
        @Override
        public void onRewardedVideoAdOpened(String instanceId) {
            adapters.get(instanceId).onAdShowSuccess();
        }

        @Override
        public void onRewardedVideoAdClosed(String instanceId) {
            adapters.get(instanceId).onAdClosed(adapters.get(instanceId).rewarded);
        }

        @Override
        public void onRewardedVideoAdRewarded(String instanceId, Placement placement) {
            adapters.get(instanceId).rewarded = true;
        }

        @Override
        public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
            adapters.get(instanceId).onAdShowFail();
        }

        @Override
        public void onRewardedVideoAdClicked(String instanceId, Placement placement) {
            adapters.get(instanceId).onAdClicked();
        }
    };
}
