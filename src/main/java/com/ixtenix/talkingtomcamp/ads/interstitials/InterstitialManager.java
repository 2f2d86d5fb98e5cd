/*
 * Decides when to preload and show interstitial ads, and whether a banner belongs on a screen,
 * using a configuration payload plus persisted session counters. initialize reads the stored
 * session count and total foreground time, parses the config, and starts a polling loop that
 * fetches an ad once the initial-silence and preload-timeout rules allow, ending once an ad is
 * loaded. showInterstitial checks the screen transition and a per-show timeout, displays the ad on
 * the UI thread and restarts the loop. onResume and onPause bracket each foreground session: they
 * restart or stop the loop and keep the accumulated foreground seconds in SharedPreferences.
 */
package com.ixtenix.talkingtomcamp.ads.interstitials;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.Util;
import com.ixtenix.inventory.O7Ads;
import com.ixtenix.inventory.utils.HandlerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class InterstitialManager {

    private static final String TAG = "InterstitialManager";

    /**
     * Set only when the payload passes every completeness check in initialize; showInterstitial
     * refuses to do anything while it is false.
     */
    private boolean mGotConfigurations = false;
    private Activity mActivity;

    /**
     * Number of earlier launches: initialize reads the stored value and writes back value plus
     * one, so the first launch sees 0.
     */
    private int mSessionCount;
    private long session_time_start = 0;
    /**
     * Total foreground seconds across sessions, loaded in initialize and grown by each onPause.
     */
    private long session_time_since_install = 0;
    /**
     * Start of the current foreground stretch, set in onResume; initialSilenceOrSessionsReached
     * adds the seconds since this instant to the stored total.
     */
    private long last_update_time = 0;
    /**
     * Volatile because the fetch loop reads it on the handler's thread while other methods set it.
     */
    private volatile boolean mStopFetching;

    private int mInterstitialInitialSilenceTime;
    private int mInterstitialInitialSilenceSessions;
    private Runnable fetcher = null;
    /**
     * Indexes the timeout arrays, so each show moves later checks onto the next configured
     * timeout.
     */
    private int mInterstitialShownCount;
    private long mInterstitialLastShownTime;
    private boolean mIsInitialized;
    private List<InterstitialTransition> mTransitions = new ArrayList<InterstitialTransition>();
    private String[] mInterstitialPreloadTimeouts;
    private String[] mInterstitialTimeouts;
    private List<String> mBannerOnScreens = new ArrayList<String>();
    /**
     * The lock and condition only pace the fetch loop through a timed wait.
     */
    private final Lock mLock = new ReentrantLock();
    private final Condition mSleepUntilNextIterationCondition = mLock.newCondition();
    /**
     * True while a fetch loop's body is executing; showInterstitial reads it to decide whether to
     * restart fetching.
     */
    private volatile boolean mIsAdRollerRunning;
    private Handler mFetchingHandler = HandlerFactory.createHandler(getClass());

    /**
     * Runs its body once per instance; later calls return at once even if the first call found the
     * configuration incomplete.
     */
    public void initialize(Activity mActivity) {
        Logger.debug(TAG, "TTFB interstitials initialize)");
        if (mIsInitialized) {
            return;
        }
        mIsInitialized = true;
        this.mActivity = mActivity;
        readSessionTimeSinceInstall(mActivity);
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("prefs", 0);
        mSessionCount = sharedPreferences.getInt("m_session_count", 0);
        // The incremented count is stored right away, so a launch counts even if the app never
        // reaches onPause.
        sharedPreferences.edit().putInt("m_session_count", mSessionCount+1).commit();
        Logger.debug(TAG, "TTFB interstitials mSessionCount=" + mSessionCount + " session_time_since_install=" + session_time_since_install + "s");
        InterstitialManagerConfigPayload configPayload = null;
        try {
            Logger.debug(TAG, "TTFB interstitials parsing grid json");
            configPayload = Util.JSONToObj(mActivity, "jsonResponse", InterstitialManagerConfigPayload.class);
        } catch (Exception ex) {
            Logger.error(TAG, "TTFB interstitials Error acquiring the interstitial configuration from GRID: " + ex.getMessage());
        }

        // All of transitions and both timeout arrays must be present, and both arrays non-empty,
        // because the timeout lookups index them from the last element down; banner screens are
        // optional.
        if ((configPayload != null) && (configPayload.ad != null) && (configPayload.ad.aC != null) && (configPayload.ad.aC.transitions != null) && (configPayload.ad.aC.interstitialPreloadTimeouts != null) &&
                (configPayload.ad.aC.interstitialTimeouts != null) && (configPayload.ad.aC.interstitialPreloadTimeouts.length > 0) && (configPayload.ad.aC.interstitialTimeouts.length > 0)) {

            mInterstitialInitialSilenceTime = configPayload.ad.aC.interstitialInitialSilenceTime;
            mInterstitialInitialSilenceSessions = configPayload.ad.aC.interstitialInitialSilenceSessions;

            for (InterstitialManagerConfigPayload.ISTs its : configPayload.ad.aC.transitions) {
                InterstitialTransition transition = new InterstitialTransition();
                transition.setTransitionFrom(its.from);
                transition.setTransitionTo(its.to);
                mTransitions.add(transition);
            }
            if (configPayload.ad.aC.banner != null) {
                for (String screen : configPayload.ad.aC.banner.showOnScreens) {
                    mBannerOnScreens.add(screen);
                }
            }

            mInterstitialPreloadTimeouts = configPayload.ad.aC.interstitialPreloadTimeouts;
            mInterstitialTimeouts = configPayload.ad.aC.interstitialTimeouts;

            // Treats initialization as the last show, so the first preload and show timeouts are
            // counted from now rather than from the epoch.
            if (mInterstitialLastShownTime == 0) {
                mInterstitialLastShownTime = System.currentTimeMillis();
            }

            mGotConfigurations = true;
            Logger.info(TAG, "TTFB interstitials paylaod= " + configPayload.toString());
            // Starts polling with no delay as soon as the configuration is accepted.
            startFetchingInterstitials(0);
        } else {
            Logger.error(TAG, "TTFB interstitials Configurations were incomplete. Will not fetch interstitials! Please use manual mode instead (O7Ads namespace - fetch & show)");
        }
    }

    /**
     * Linear scan with equals; an empty list, as after an incomplete configuration, means no
     * screen gets a banner.
     */
    public boolean showBanner(String onScreen) {
        for (String screen : mBannerOnScreens) {
            if (screen.equals(onScreen)) {
                Logger.debug(TAG, "[TTFB] interstitials showBanner onScreen=" + onScreen);
                return true;
            }
        }
        Logger.debug(TAG, "[TTFB] interstitials showBanner onScreen=" + onScreen + " screen not eligable.");
        Logger.debug(TAG, "[TTFB] interstitials showBanner onScreen eligable on screens = " + mBannerOnScreens);
        return false;
    }

    /**
     * Returns false when the config is missing or no ad is loaded, and true whenever an ad was
     * loaded, even if the transition or timing check then keeps it from being shown.
     */
    public boolean showInterstitial(String fromScreen, String toScreen) {

        if (!mGotConfigurations) {
            Logger.debug(TAG, "TTFB interstitials Configurations were incomplete. Will not fetch interstitials! Please use manual mode instead (O7Ads namespace - fetch & show)");
            return false;
        }

        if (!haveInterstitial()) {
            if(mIsAdRollerRunning) {
                // Delay is only logged: e.g. preload timeout 30 s and 12 s since the last show
                // gives 18; a missing timeout (-1) or an elapsed one yields a negative value that
                // is clamped to 0.
                int delay = getTimeToWaitBeforePreloadingNext()
                        - (int) ((System.currentTimeMillis() - mInterstitialLastShownTime) / 1000);
                if (delay < 0) {
                    delay = 0;
                }
                Logger.debug(TAG, "TTFB interstitials Interstitial will preload after " + delay
                        + " seconds, not doing anything now.");
            }
            else {
                Logger.debug(TAG, "TTFB interstitials No interstitial is currently available - not showing anything. Will retry fetching and will show on the next attempt.");
                // No loop is running, so one is restarted to fetch for the next call.
                startFetchingInterstitials(0);
            }
            return false;
        }

        boolean transitionAllowed = false;
        // Any matching transition allows the show; the log line fires for each non-matching entry
        // checked before a match.
        for (InterstitialTransition transition : mTransitions) {
            if (transition.transitionEqualsTo(fromScreen, toScreen)) {
                transitionAllowed = true;
                break;
            } else {
                Logger.debug(TAG, "TTFB interstitials transition not allowed!");
            }
        }

        if (transitionAllowed && enoughTimeSinceLastInterstitialPassedToShow()) {
            // Counting and stamping the time before the show moves the next timeout lookup to the
            // following array entry and restarts both show and preload timers.
            mInterstitialShownCount++;
            mInterstitialLastShownTime = System.currentTimeMillis();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    O7Ads.getInterstitials().show(mActivity);
                }
            });
            // Restarting the loop shortly after the show lets it fetch a replacement once the
            // preload rules allow.
            startFetchingInterstitials(500);
        } else {
            Logger.debug(TAG, "TTFB interstitials not allowd or not enough time passed!");
        }

        return true;
    }

    /**
     * Clears the stop flag and drops any not-yet-run post before posting a new loop;
     * removeCallbacks cannot stop a loop already running, which ends only when it sees
     * mStopFetching.
     */
    private void startFetchingInterstitials(long delay) {
        mStopFetching = false;
        removeFetcher();
        fetcher = new Runnable() {

            @Override
            public void run() {
                // Covers a stop requested between posting and running.
                if(mStopFetching) {
                    Logger.debug(TAG, "TTFB interstitials Fetching interstitial started. mStopFetching = "
                            + mStopFetching);
                    return;
                }

                mIsAdRollerRunning = true;
                Logger.debug(TAG, "TTFB interstitials Fetching interstitial run.");
                int i = 0;

                while(!mStopFetching) {

                    boolean haveInterstitial = haveInterstitial();
                    // A loaded ad ends the loop, but only after the current iteration's wait,
                    // since the flag is rechecked at the top of the while.
                    if (haveInterstitial) {
                        stopFetchingInterstitials();
                    }

                    // Fetches only when nothing is loaded, the initial silence by time or sessions
                    // is over, and the preload timeout since the last show has passed.
                    if (!haveInterstitial && (initialSilenceOrSessionsReached()) &&
                            enoughTimeSinceLastInterstitialPassedToPreload()) {
                        {
                            Logger.debug(TAG, "TTFB interstitials Roller Fetching interstitial now. Iteration: " + i);
                            fetchInterstitial();
                        }
                    }

                    i++;
                    mLock.lock();

                    try {
                        if(mStopFetching) {
                            Logger.debug(TAG, "TTFB interstitials Interstitial fetcher stopped");
                        }
                        // The timed wait paces the loop at about one iteration every 5 seconds.
                        mSleepUntilNextIterationCondition.await(5000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        mLock.unlock();
                    }
                }

                // Cleared on exit so showInterstitial knows it must start a new loop.
                mIsAdRollerRunning = false;
            }
        };

        if(mFetchingHandler != null) {
            mFetchingHandler.postDelayed(fetcher, delay);
        }
    }

    private void stopFetchingInterstitials() {
        if (mIsAdRollerRunning) {
            Logger.debug(TAG, "TTFB Interstitial fetcher stopping ");
        } else {
            Logger.debug(TAG, "TTFB Interstitial fetcher was not started. Doing nothing");
        }

        // Pending posts are removed first, then the flag tells a loop that is already running to
        // exit.
        removeFetcher();
        mStopFetching = true;
    }

    private void removeFetcher() {
        if(fetcher != null && mFetchingHandler != null) {
            mFetchingHandler.removeCallbacks(fetcher);
            fetcher = null;
        }
    }

    /**
     * Either condition ends the silence. Example: 100 s stored, 50 s into this session and a 120 s
     * silence time gives 150 > 120, true; with 3 silence sessions, the fourth launch (count 3)
     * also passes.
     */
    private boolean initialSilenceOrSessionsReached() {

        long now = System.currentTimeMillis();
        long Ms = (now - last_update_time);
        int Tj = (int) (Ms / 1000);
        long time_since_install = session_time_since_install + Tj;

        boolean timeout_by_time;
        boolean timeout_by_sessions;

        timeout_by_time = time_since_install > mInterstitialInitialSilenceTime;
        timeout_by_sessions = mSessionCount >= mInterstitialInitialSilenceSessions;

        Logger.debug(TAG, "TTFB interstitials Initial silence conditions (sum of session time since install: " + session_time_since_install + ", time_since_install: " + time_since_install + "s, sessions since install: " +
                mSessionCount + ", session start time: " + session_time_start +
                ", mInterstitialInitialSilenceTime: " + mInterstitialInitialSilenceTime +
                ", mInterstitialInitialSilenceSessions: " + mInterstitialInitialSilenceSessions + " )=> TIMEOUT:SESSION_COUNT ->  " + timeout_by_time + ":" + timeout_by_sessions);

        return timeout_by_sessions || timeout_by_time;
    }

    /**
     * Picks the timeout by show count, reusing the last entry once the count runs past the array:
     * with ["60","120"], show 0 needs more than 60 s, and shows 1, 5 or later need more than 120
     * s.
     */
    private boolean enoughTimeSinceLastInterstitialPassedToShow() {


        String timeString;

        if (mInterstitialTimeouts == null) {
            Logger.debug(TAG, "TTFB interstitials No timeout for interstitial with index " + mInterstitialShownCount + " was found.");
            return false;
        } else if (mInterstitialTimeouts.length - 1 >= mInterstitialShownCount) {
            timeString = mInterstitialTimeouts[mInterstitialShownCount];
            Logger.debug(TAG, "TTFB interstitials mInterstitialTimeouts[0] " + timeString + " mInterstitialShownCount=" + mInterstitialShownCount);
        } else {
            timeString = mInterstitialTimeouts[mInterstitialTimeouts.length - 1];
            Logger.debug(TAG, "TTFB interstitials mInterstitialTimeouts[1] " + timeString + " mInterstitialShownCount=" + mInterstitialShownCount);
        }

        if (timeString == null) {
            Logger.debug(TAG, "TTFB interstitials No show timeout for interstitial with index " + mInterstitialShownCount + " was found.");
            return false;
        }

        // A non-numeric entry makes Integer.parseInt throw NumberFormatException.
        int showTimeout = Integer.parseInt(timeString);
        int secondsPassed = (int)((System.currentTimeMillis() - mInterstitialLastShownTime) / 1000);

        Logger.debug(TAG, "TTFB interstitials enoughTimeSinceLastInterstitialPassedToShow secondsPassed " + secondsPassed + " should pass = " + showTimeout);

        // Check if we have enough time
        if (secondsPassed > showTimeout) {
            Logger.debug(TAG, "TTFB interstitials Enough time has passed since last interstitial show, can show a new one.");
            return true;
        } else {
            Logger.debug(TAG, "Not enough time has passed, wait for " + (showTimeout - secondsPassed) + " more seconds before showing interstitial.");
            return false;
        }
    }

    /**
     * Same indexing as the show timeout, over the preload array; -1 signals a missing array or
     * entry.
     */
    private int getTimeToWaitBeforePreloadingNext() {
        String preloadTimeoutString;

        if (mInterstitialPreloadTimeouts == null) {
            Logger.debug(TAG, "TTFB interstitials No preload timeout for interstitial with index " + mInterstitialShownCount + " was found.");
            return -1;
        }
        else if (mInterstitialPreloadTimeouts.length - 1 >= mInterstitialShownCount) {
            preloadTimeoutString = mInterstitialPreloadTimeouts[mInterstitialShownCount];
            Logger.debug(TAG, "TTFB interstitials mInterstitialPreloadTimeouts[0] " + preloadTimeoutString + " mInterstitialShownCount=" + mInterstitialShownCount);
        } else {
            preloadTimeoutString = mInterstitialPreloadTimeouts[mInterstitialPreloadTimeouts.length - 1];
            Logger.debug(TAG, "TTFB interstitials mInterstitialPreloadTimeouts[1] " + preloadTimeoutString + " mInterstitialShownCount=" + mInterstitialShownCount);
        }

        if (preloadTimeoutString == null) {
            Logger.debug(TAG, "TTFB interstitials No preload timeout for interstitial with index " + mInterstitialShownCount + " was found.");
            return -1;
        }
        Logger.debug(TAG, "TTFB interstitials enough time passed to preload preloadTimeout=" +
                preloadTimeoutString + " mInterstitialShownCount=" + mInterstitialShownCount);
        return Integer.parseInt(preloadTimeoutString);
    }

    private boolean enoughTimeSinceLastInterstitialPassedToPreload() {
        int iPreloadTimeout = getTimeToWaitBeforePreloadingNext();
        // A missing preload timeout blocks preloading entirely rather than allowing it.
        if (iPreloadTimeout == -1) {
            Logger.debug(TAG, "TTFB interstitials iPreloadTimeout == -1");
            return false;
        }

        int secondsPassed = (int)((System.currentTimeMillis() - mInterstitialLastShownTime) / 1000);
        // Check if we have enough time
        if (secondsPassed > iPreloadTimeout) {
            Logger.debug(TAG, "TTFB interstitials Enough time has passed since last interstitial show. Allowing to preload a new one.");
            return true;
        }

        Logger.debug(TAG, "TTFB interstitials enoughTimeSinceLastInterstitialPassedToPreload not enough time passed");
        return false;
    }

    private boolean haveInterstitial() {
        boolean isInterstitialLoaded = O7Ads.getInterstitials().isLoaded();
        Logger.debug(TAG, "TTFB interstitials  Checking if interstitial is loaded; isLoaded = " + isInterstitialLoaded);
        return isInterstitialLoaded;
    }

    private void fetchInterstitial() {
        // The fetch call is always made on the UI thread, whatever thread the loop runs on.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                O7Ads.getInterstitials().fetch(mActivity);
            }
        });
    }

    /**
     * Resets both timestamps so session length and silence time are measured from this resume.
     */
    public void onResume(Activity activity) {
        Logger.debug(TAG, "TTFB interstitials InterstitialManager onResume");
        mActivity = activity;
        session_time_start = System.currentTimeMillis();
        last_update_time = session_time_start;
        // Restarts polling only after a successful initialize; before that, resume just records
        // the session start.
        if (mIsInitialized && mGotConfigurations) {
            startFetchingInterstitials(0);
        }
    }

    public void onPause(Activity activity) {
        Logger.debug(TAG, "TTFB interstitials InterstitialManager onPause");
        long now = System.currentTimeMillis();
        // Adds whole seconds only: a 95,400 ms session adds 95, and the fraction is dropped on
        // each pause.
        long Ms = (now - session_time_start);
        long Tj = Ms / 1000;
           session_time_since_install += Tj;
        Logger.debug(TAG, "TTFB interstitials saving session_time_since_install=" + session_time_since_install);
        // Stops the loop before persisting, so no fetching continues while paused.
        stopFetchingInterstitials();
        writeSessionTimeSinceInstall(activity);
    }

    private void readSessionTimeSinceInstall(Activity activity) {
        // Mode 0 is Context.MODE_PRIVATE; the "prefs" file is shared with the session count
        // written in initialize.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("prefs", 0);
        session_time_since_install= sharedPreferences.getLong("m_session_time_since_install", 0);
        Logger.debug(TAG, "TTFB interstitials readSessionTimeSinceInstall session_time_since_install=" + session_time_since_install);
    }

    private void writeSessionTimeSinceInstall(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("prefs", 0);
        // commit writes synchronously; its success result is ignored.
        sharedPreferences.edit().putLong("m_session_time_since_install", session_time_since_install).commit();
        Logger.debug(TAG, "TTFB interstitials writeSessionTimeSinceInstall session_time_since_install=" + session_time_since_install);
    }
}
