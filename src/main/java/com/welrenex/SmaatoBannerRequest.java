/*
 * Runnable that builds and starts one Smaato banner request using the owner's context. It sets the
 * publisher and adspace ids, picks the ad size from the spec and device type, and optionally sets
 * the user's gender. It then attaches a state listener and an ad listener that share one property
 * map before loading asynchronously.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;
import com.smaato.soma.AdDimension;
import com.smaato.soma.BannerView;
import com.smaato.soma.internal.requests.settings.UserSettings;

import java.util.HashMap;
import java.util.Map;

public class SmaatoBannerRequest implements Runnable {

    public final SmaatoAdProvider owner;

    public final String publisherId;
    public final String adspaceId;
    public final AdSpec spec;
    public final Map params;
    public final ObjectQueue listener;

    public SmaatoBannerRequest(SmaatoAdProvider owner, String publisherId, String adspaceId, AdSpec spec, Map params, ObjectQueue listener) {
        this.owner = owner;

        this.publisherId = publisherId;
        this.adspaceId = adspaceId;
        this.spec = spec;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        SmaatoAdProvider.getLog().debug("doing request");

        BannerView banner = new BannerView(SmaatoAdProvider.getContext(owner));
        // Both ids must be numeric strings; otherwise Integer.parseInt throws
        // NumberFormatException before any listener is attached.
        banner.getAdSettings().setPublisherId(Integer.parseInt(publisherId));
        banner.getAdSettings().setAdspaceId(Integer.parseInt(adspaceId));
        banner.setLocationUpdateEnabled(true);
        // MREC specs get the medium rectangle size. Other specs get the leaderboard size on
        // tablets and keep the banner's default size on phones.
        if (spec == AdSpec.STATIC_MREC) {
            banner.getAdSettings().setAdDimension(AdDimension.MEDIUMRECTANGLE);
        } else {
            if (SmaatoAdProvider.getEnvironment(owner).isTablet()) {
                banner.getAdSettings().setAdDimension(AdDimension.LEADERBOARD);
            }
        }
        banner.setAutoReloadEnabled(false);

        // Gender is set only for "m" or "f" in any case; any other value leaves it unset. The
        // value must be a String, or the cast throws.
        if (params.containsKey("USER_DATA_GENDER")) {
            if (((String) params.get("USER_DATA_GENDER")).equalsIgnoreCase("m")) {
                banner.getUserSettings().setUserGender(UserSettings.Gender.MALE);
            } else if (((String) params.get("USER_DATA_GENDER")).equalsIgnoreCase("f")) {
                banner.getUserSettings().setUserGender(UserSettings.Gender.FEMALE);
            }
        }
        // The state listener and the ad listener share this one property map, built from a copy of
        // the request params.
        ObservableStringMap propertyStates = new ObservableStringMap(new HashMap(params));
        banner.setBannerStateListener(new SmaatoBannerStateListener(this, propertyStates));
        banner.addAdListener(new SmaatoBannerListener(this, banner, propertyStates));
        // The load runs asynchronously, so run returns before any result; the result reaches only
        // the listeners attached above.
        banner.asyncLoadNewBanner();
    }
}
