/*
 * Wraps one HyprMX rewarded placement. load posts a request task to the main thread at most once,
 * requestNewRewarded turns GDPR parameters into a consent status and initializes the SDK, and show
 * runs a show task on the UI thread once ready is set. The requested, ready and loaded flags, the
 * placement and the session listener are shared with helper tasks, which reach them through the
 * static accessors.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyprmx.android.sdk.consent.ConsentStatus;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.placement.Placement;
import com.hyprmx.android.sdk.placement.PlacementListener;
import com.welrenex.android.configuration.AdSpec;

import java.util.Map;

public class RewardedAdHandler
{
    public static final Logger2 LOG = LoggerFactory.getLogger(RewardedAdHandler.class);
    public final String placementId;

    public final AdSpec spec;

    public final Map<String, String> params;

    public final String appId;

    public Placement placement;

    public final String userId;

    public boolean requested;

    public boolean ready;

    public boolean loaded;

    public final Context context;

    /**
     * Starts as an EmptyAdListener bound to this handler, so a listener exists before setListener
     * is called.
     */
    public AdSession2.AdSessionListener listener = new EmptyAdListener( this );

    public RewardedAdHandler(Context context, String appId, String placementId, String userId, Map<String, String> params, AdSpec spec)
    {
        this.spec = spec;
        this.params = params;
        this.context = context;
        this.appId = appId;
        this.placementId = placementId;
        this.userId = userId;

    }

    public boolean isReady()
    {
        return ready;
    }

    public  boolean isLoaded() { return loaded; }

    public void show(Activity activity)
    {
        LOG.debug( "hyperMX ShowAd() Called" );
        // Without ready set, show returns silently; ready only changes through setReady.
        if (ready)
        {
            activity.runOnUiThread( new ShowAdTask( this ) );
        }
    }

    public void load(Activity activity)
    {
        // A new handler on the main looper is made on each call, so the request task runs on the
        // main thread even when load is called from another thread.
        final Handler mainHandler = new SafeHandler(Looper.getMainLooper());
        // requested is set before posting and never reset here, so a second load does nothing even
        // if the first request fails; a null activity, app id or placement id also makes load do
        // nothing.
        if (activity != null && appId != null && placementId != null && !requested)
        {
            requested = true;
            mainHandler.post( new HyperMxRequestTask( this, activity ));
        }
    }

    public final void requestNewRewarded(Activity activity, String appId, String pId, String userId, final PlacementListener listener, Map<String, String> params)
    {
        LOG.debug( "requestNewRewarded" );
        // parseBoolean gives false for a missing key, so a missing GDPR_APPLIES leaves the status
        // unknown; for example, GDPR_APPLIES "true" with GDPR_CONSENT_AVAILABLE missing gives
        // CONSENT_DECLINED.
        boolean gdprAppliesBool = Boolean.parseBoolean( params.get( "GDPR_APPLIES" ) );
        boolean gdprConsentAvailable = Boolean.parseBoolean( params.get( "GDPR_CONSENT_AVAILABLE" ) );
        ConsentStatus consentStatus = ConsentStatus.CONSENT_STATUS_UNKNOWN;
        if (gdprAppliesBool)
        {
            if (gdprConsentAvailable)
            {
                consentStatus = ConsentStatus.CONSENT_GIVEN;
            }
            else
            {
                consentStatus = ConsentStatus.CONSENT_DECLINED;
            }
        }

        // Initialization errors are only logged, and this method then reports nothing to the given
        // placement listener.
        try
        {
            LOG.debug( activity + " " + appId + " " + userId + " " + consentStatus );
            HyprMX.INSTANCE.initialize( activity, appId, userId, consentStatus, new HyprMxInitListener(this, listener) );
        }
        catch (Exception e)
        {
            LOG.error( "ERROR with init " + e.getLocalizedMessage(), e );
        }

    }

    public void setListener(AdSession2.AdSessionListener listener) {
        this.listener = listener;
    }

    public static Logger2 getLog() { return LOG; }

    public static AdSession2.AdSessionListener getListener(RewardedAdHandler h) { return h.listener; }

    public static Placement getPlacement(RewardedAdHandler h) { return h.placement; }

    /**
     * Like the other setters here, it returns the value just assigned.
     */
    public static Placement setPlacement(RewardedAdHandler h, Placement placement) { return h.placement = placement; }

    public static AdSpec getSpec(RewardedAdHandler h) { return h.spec; }

    public static String getAppId(RewardedAdHandler h) { return h.appId; }

    public static String getPlacementId(RewardedAdHandler h) { return h.placementId; }

    public static String getUserId(RewardedAdHandler h) { return h.userId; }

    public static Map<String, String> getParams(RewardedAdHandler h) { return h.params; }

    public static boolean setReady(RewardedAdHandler h, boolean ready) { return h.ready = ready; }

    public static boolean setLoaded(RewardedAdHandler h, boolean loaded) { return h.loaded = loaded; }

    public static void requestNewRewardedOn(RewardedAdHandler h, Activity activity, String appId, String pId, String userId, PlacementListener listener, Map<String, String> params)
    {
        h.requestNewRewarded( activity, appId, pId, userId, listener, params );
    }

}
