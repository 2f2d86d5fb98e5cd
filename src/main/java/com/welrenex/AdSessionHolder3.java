/*
 * Keeps at most one ad controller at a time and keeps it in step with the host activity.
 * startSession builds the controller lazily and hands it the last attached activity.
 * attachActivity and clearActivity forward activity changes through markShown. detachActivity
 * shows the ad and drops the controller, and closeSession releases it and drops it. Most methods
 * synchronize on this holder; isAdReady and getSession do not.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.android.configuration.AdSpec;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AdSessionHolder3 {
	
    public static final Logger2 log = LoggerFactory.getLogger(AdSessionHolder3.class);
    public final Context context;
    public final String appId;
    public final String zoneId;
    public final Map<String, String> params;
    public final AdSpec spec;
    public final DeviceInfo config;
    public IronSourceAdController session;
    public final ExecutorService executor;
    /**
     * While true, startSession leaves the session null, so isAdReady and isShowing keep returning
     * false.
     */
    public boolean initFailed;
    /**
     * The last attached activity. startSession passes it to a new controller, so a session started
     * before any attachActivity call receives null.
     */
    public Activity activity;


    public interface AdSessionListener {

        void onSessionReady();

        void onSessionResult(boolean b);

        void adClicked();

        void adDismissed();
    }

    public AdSessionHolder3(
            DeviceInfo config,
            Context context,
            String appId,
            String zoneId,
            Map<String, String> params,
            AdSpec spec,
            ExecutorService executor
    ) {
        this.config = config;
        this.context = context;
        this.appId = appId;
        this.zoneId = zoneId;
        this.params = params;
        this.spec = spec;
        this.executor = executor;
    }

    /**
     * With no session yet, the stored activity is used by the next startSession instead.
     */
    public synchronized void attachActivity(Activity activity) {
        this.activity = activity;

        if (this.session != null) {
            this.session.markShown(activity);
        }
    }

    /**
     * Detaching shows the ad and drops the session, so the next startSession builds a new one.
     */
    public synchronized void detachActivity(Activity activity) {
        IronSourceAdController aSession = this.session;
        if (aSession != null) {
            aSession.showAd(activity);
            this.session = null;
        }
    }

    /**
     * Builds a controller only when none exists and initFailed is false, so repeated calls reuse
     * the same one until detachActivity or closeSession drops it.
     */
    public synchronized void startSession() {
        log.debug("currentSession = " + session);
        log.debug("cantInit = " + initFailed);
        log.debug("activity = " + activity);
        if (session == null && !initFailed) {
            session = new IronSourceAdController(config, spec, context, appId, zoneId, params, executor);
            this.session.markShown(activity);
        }
    }

    /**
     * Copies the field to a local before testing it because this method is unsynchronized and a
     * concurrent detach or close may null the field. Returns the controller's isDismissed result,
     * or false with no session.
     */
    public boolean isAdReady() {
        IronSourceAdController asession = this.session;
        if (asession != null) {
            return asession.isDismissed();
        } else {
            return false;
        }
    }

    public IronSourceAdController getSession() {
        return session;
    }

    /**
     * Returns the controller's isAdReady result, or false when no session exists.
     */
    public synchronized boolean isShowing() {
        IronSourceAdController aSession = this.session;
        if (aSession != null) {
            return aSession.isAdReady();
        } else {
            return false;
        }
    }

    /**
     * Clears the stored activity and also passes null to a live controller, so neither keeps the
     * old activity.
     */
    public synchronized void clearActivity() {
        this.activity = null;
        IronSourceAdController asession = this.session;
        if (asession != null) {
            asession.markShown(null);
        }
    }

    /**
     * Unlike detachActivity, no showAd is called; the controller is released first and then
     * dropped, so a later startSession builds a fresh one.
     */
    public synchronized void closeSession() {
        IronSourceAdController tempSession = this.session;
        if (tempSession != null) {
            tempSession.release();
            this.session = null;
        }
    }
}
