/*
 * Keeps one session object for an ad unit and ties it to the activity lifecycle. startSession
 * builds the session lazily from the stored configuration unless cantInit is set, and hands it the
 * last resumed activity. Resume, pause, detach, clear and stop then pass activities to the session
 * or drop it. All methods except isAdAvailable and getSession synchronize on the holder, so
 * session and activity change under one lock.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.android.configuration.AdSpec;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AdSessionHolder {
    public static final Logger2 log = LoggerFactory.getLogger(AdSessionHolder.class);

    public interface AdSessionCallback {
        void onShown();
        void onVideoCompleted(boolean completed);
        void adClicked();
        void adDismissed();
    }

    public final DeviceInfo settingsSource;
    public final Context context;
    public final String adUnitId;
    public final String adType;
    public final Map<String, String> params;
    public final AdSpec adSpec;
    public final ExecutorService executor;

    /**
     * Null until startSession, and null again after onActivityPaused, clearSession or stopSession;
     * each method that uses it checks for null first.
     */
    public FlurryInterstitialAd session;
    /**
     * Set only by onActivityResumed and cleared by detachActivity, so a session started before any
     * resume receives null here.
     */
    public Activity activity;
    /**
     * While true, startSession leaves the session null.
     */
    public boolean cantInit;

    public AdSessionHolder(
            final DeviceInfo settingsSourceIn,
            final Context contextIn,
            final String adUnitIdIn,
            final String adTypeIn,
            final Map<String, String> paramsIn,
            final AdSpec adSpecIn,
            final ExecutorService executorIn
    ) {

        settingsSource = settingsSourceIn;
        context = contextIn;
        adUnitId = adUnitIdIn;
        adType = adTypeIn;
        params = paramsIn;
        adSpec = adSpecIn;
        executor = executorIn;
    }

    public synchronized void onActivityResumed(final Activity activity) {
        this.activity = activity;
        if (session != null) {
            session.show(activity);
        }
    }

    /**
     * Passes the activity to showIronSource before dropping the reference, so the next
     * startSession builds a new session.
     */
    public synchronized void onActivityPaused(final Activity activity) {
        if (session != null) {
            session.showIronSource(activity);
            session = null;
        }
    }

    public synchronized void startSession() {
        log.debug("currentSession = " + session);
        log.debug("cantInit = " + cantInit);
        log.debug("activity = " + activity);
        if (session == null && !cantInit) {
            session = new FlurryInterstitialAd(settingsSource, adSpec, context, adUnitId, adType, params, executor);
            session.show(activity);
        }
    }

    /**
     * Reports isShown, not isReady, and returns false when there is no session.
     */
    public boolean isAdAvailable() {
        if (session != null) {
            return session.isShown();
        }
        return false;
    }
    public FlurryInterstitialAd getSession(){
        return session;
    }
    public synchronized boolean isSessionReady() {
        if (session != null) {
            return session.isReady();
        }
        return false;
    }

    /**
     * Drops the reference without calling release, unlike stopSession.
     */
    public synchronized void clearSession() {
        if (session != null) {
            session=null;
        }
    }
    public synchronized void detachActivity() {
        activity = null;
        if (session != null) {
            session.show((Activity) null);
        }
    }

    public synchronized void stopSession() {
        if (session != null) {
            session.release();
            session = null;
        }
    }
}
