/*
 * Wraps the inventory ad library for the game's main activity. onCreate reads a stored flag that
 * picks the new or legacy ad path, registers providers, initializes O7Ads, takes its interstitial,
 * rewarded and banner objects and makes this instance their callback receiver. Lifecycle methods
 * forward pause and resume to O7Ads and the InterstitialManager, reapply debug provider overrides
 * and refetch rewarded video. Show, fetch and hide calls are posted to the UI thread, and banner
 * coordinates are kept in fields that repositionBanner applies after layout. Rewarded load and
 * close events reach native code through NativeLib only once the main activity reports its native
 * library ready.
 */
package com.ixtenix.talkingtomcamp.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ixtenix.funnetworks.grid.GridManager;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.inventory.O7Ads;
import com.ixtenix.inventory.interfaces.O7AdCallbacks;
import com.ixtenix.inventory.interfaces.O7AdInfo;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7BannerAd;
import com.ixtenix.inventory.interfaces.O7EventLogger;
import com.ixtenix.inventory.interfaces.O7FullpageAd;
import com.ixtenix.inventory.interfaces.O7SoftCallbacks;
import com.ixtenix.inventory.models.GridLegacyCheckPayload;
import com.ixtenix.inventory.utils.Util;
import com.ixtenix.inventory.utils.preferences.AdsPreferenceUtil;
import com.mivefen.talkingtomcamp.MainActivity;
import com.ixtenix.talkingtomcamp.NativeLib;
import com.ixtenix.talkingtomcamp.R;
import com.ixtenix.talkingtomcamp.ads.interstitials.InterstitialManager;

import java.io.IOException;
import java.util.Arrays;

public class O7AdsManager implements O7AdCallbacks, O7SoftCallbacks {

    /**
     * Mutable and shared by every instance; it stays true until onCreate overwrites it from the
     * stored legacy-grid flag.
     */
    public static boolean USE_O7_ADS_LIBRARY = true;
    private static final boolean INTERSTITIAL_MANAGER_ENABLED = true;

    private static final String TAG = O7AdsManager.class.getSimpleName();

    /**
     * Written by setIsLegacyAdsProviderForced and read only in onCreate, so a newly saved value
     * takes effect at the next onCreate.
     */
    private static final String KEY_IS_LEGACY_ADS_FORCED = "isLegacyGrid";

    private O7FullpageAd mInterstitialAds;
    private O7FullpageAd mRewardedAds;
    private O7BannerAd mBannerAds;
    private FrameLayout mBannerContainer;
    private MainActivity main;
    private InterstitialManager mInterstitialManager = null;

    private int mDefaultClipPoints;

    private boolean mIsPurchased;
    /**
     * Anchor point set by showBanners and read by repositionBanner, which runs later on the UI
     * thread.
     */
    private int mBannerPositionY;
    private int mBannerPositionX;

    /**
     * Must run before the other methods, since main and the three ad objects are assigned only
     * here.
     */
    public void onCreate(MainActivity activity, final O7EventLogger eventLogger, GridManager mGridManager) {

        main = activity;
        // The flag is inverted: a stored true means the legacy grid is forced, so the new library
        // is turned off. A missing key reads as false and keeps the new library on.
        USE_O7_ADS_LIBRARY = !PreferenceManager.getDefaultSharedPreferences(main).getBoolean(KEY_IS_LEGACY_ADS_FORCED, false);

        Logger.debug(TAG, "Using new O7 Ads SDK Library: " + USE_O7_ADS_LIBRARY);

        // Providers are registered before O7Ads.init runs, and the ad getters are called only
        // after it.
        registerAdProviders(main);

        Logger.debug(TAG, "TTFB O7Ads.init main= + " + main + " eventLogger.getBQTracker()= " + eventLogger.getBQTracker() + " mGridManager=" + mGridManager);

        O7Ads.init(main, eventLogger, mGridManager);

        mInterstitialAds = O7Ads.getInterstitials();
        mRewardedAds = O7Ads.getRewardedVideos();
        mBannerAds = O7Ads.getBanners();

        mInterstitialAds.setCallback(this);
        mRewardedAds.setCallback(this);
        mBannerAds.setCallback(this);

        // Only the two fullpage ad types get soft pause and resume callbacks; banners get the
        // plain callback alone.
        mInterstitialAds.setSoftCallback(this);
        mRewardedAds.setSoftCallback(this);

        mBannerContainer = (FrameLayout) main.findViewById(R.id.layout_banner);

        if (mBannerContainer != null) {
            // Fires on every layout pass of the container, so the banner is placed again whenever
            // its size changes, for example once a banner ad fills it.
            mBannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Logger.debug(TAG, "[TTFB] showBanner onGlobalLayout");
                    repositionBanner();
                }
            });
        }

        // The constant is true, so the manager is always created here and the null checks
        // elsewhere only matter before onCreate.
        if(INTERSTITIAL_MANAGER_ENABLED) {
            mInterstitialManager = new InterstitialManager();
        }
    }

    public void initializeInterstitialManager(final Activity activity) {
        if(INTERSTITIAL_MANAGER_ENABLED && mInterstitialManager != null) {
            Logger.debug(TAG, "TTFB initialize interstitial manager");
            mInterstitialManager.initialize(activity);
        }
        else {
            Logger.debug(TAG, "TTFB initialize interstitial manager failed");
        }
    }

    public int getBannerContainerWidth() {
        // Returns 0 before onCreate or when the layout has no banner container; the height getter
        // below does the same.
        return mBannerContainer == null ? 0 : mBannerContainer.getWidth();
    }

    public int getBannerContainerHeight() {
        return mBannerContainer == null ? 0 : mBannerContainer.getHeight();
    }

    public boolean isRotated() {
        return false;
    }

    public void setDefaultClipPoints(int points) {
        mDefaultClipPoints = points;
    }

    public void onPause(final Activity activity) {

        O7Ads.onPause(activity);

        hideBanners(activity);

        if(INTERSTITIAL_MANAGER_ENABLED && mInterstitialManager != null)
        {
            mInterstitialManager.onPause(activity);
        }
    }

    public void onResume(final Activity activity) {

        // Overrides are read again on each resume, so a change made in a settings screen applies
        // once the activity comes back.
        setDebugPreferences(activity.getApplicationContext());

        O7Ads.onResume(activity);
        // Reads the age-gate preference; its value is only written to the log here.
        final SharedPreferences prefs = main.getSharedPreferences("com.ixtenix.agegate", Context.MODE_PRIVATE);
        final boolean interestBasedAdsStatus = prefs.getBoolean("adTrackingDisabled", false);

        Logger.debug(TAG, "[TTFB] setInterestBasedAdsDisabled onResume mAdManager= " + interestBasedAdsStatus);

        // Rewarded video is prefetched on resume only on the new library path.
        if (USE_O7_ADS_LIBRARY && mRewardedAds != null) {
            fetchRewarded(activity);
        }

        if(INTERSTITIAL_MANAGER_ENABLED && mInterstitialManager != null)
        {
            mInterstitialManager.onResume(activity);
        }
    }

    public void setInterestBasedAdsEnabledToAdManager(boolean isDisabled) {

        Logger.debug(TAG, "TTFB AppsFlyer setInterestBasedAdsEnabledToAdManager="+ isDisabled);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void setPurchased(boolean isPurchased) {
    }

    boolean isPurchased() {
        return mIsPurchased;
    }

    public void showBannerOnScreen(final String screenName, final Activity activity, final int x, final int y) {

        // The InterstitialManager decides per screen name whether a banner belongs there; when it
        // says no, any visible banner is hidden.
        if(mInterstitialManager.showBanner(screenName)) {
            showBanners(activity, x, y);
        } else {
            hideBanners(activity);
        }
    }

    public void showBanners(final Activity activity, final int x, final int y) {

        Logger.debug(TAG, "[TTFB] interstitial showBanner");

        // Fields and views are changed on the UI thread, so they are not touched from the caller's
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mBannerPositionX = x;
                mBannerPositionY = y;

                mBannerContainer.setVisibility(View.VISIBLE);

                mBannerAds.show(activity, mBannerContainer);

                int w = mBannerContainer.getWidth();
                int h = mBannerContainer.getHeight();

                // Before the first layout the size is zero; in that case the global layout
                // listener repositions the banner once a size exists.
                if (w > 0 && h > 0) {
                    repositionBanner();
                }
            }
        });
    }

    /**
     * Treats y as the banner's bottom edge and x as its centre, or as its left edge when x is not
     * past the notch offset. Example: width 320, height 50, x 500, y 700, notch offset 0 gives
     * setX(340) and setY(650).
     */
    public void repositionBanner() {

        // Posting to the view runs after any pending layout, so getWidth and getHeight return
        // current values.
        mBannerContainer.post(new Runnable() {
            public void run() {
                int w = (int)(mBannerContainer.getWidth()/2.0);
                int h = (int) (mBannerContainer.getHeight());

                Logger.debug(TAG, "[TTFB] showBanner mBannerPositionX=" + mBannerPositionX + " mBannerPositionY=" + mBannerPositionY);

                int newPosX = mBannerPositionX;

                // With no MainActivity instance, x is used as the left edge.
                if (MainActivity.getInstance()!= null && mBannerPositionX > MainActivity.getInstance().GetNotchOffsetX()) {
                    newPosX = mBannerPositionX - w;
                }

                int newPosY = mBannerPositionY - h;

                Logger.debug(TAG, "[TTFB] showBanner newX=" + newPosX + " newY="+ newPosY);

                mBannerContainer.setX(newPosX);
                mBannerContainer.setY(newPosY);

                mBannerContainer.invalidate();
            }
        });
    }

    public void hideBanners(final Activity activity) {

        Logger.debug(TAG, "[TTFB] Interstitials hideBanner");

        // Nothing happens before onCreate has set the banner object; the container is hidden in
        // the same posted runnable as the ad.
        if (mBannerAds != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerAds.hide();
                    if (mBannerContainer != null)
                        mBannerContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    public void disableBanners(final Activity activity) {
        hideBanners(activity);

        // Also hides the container right away on the calling thread rather than waiting for the
        // posted runnable.
        if (mBannerContainer != null)
            mBannerContainer.setVisibility(View.GONE);
    }

    public void fetchInterstitial(final Activity activity, boolean processInApplovinCache) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialAds.fetch(activity);
            }
        });
    }

    /**
     * Returns true as soon as the show is posted, whether or not an interstitial is loaded;
     * callers can check haveInterstitial first.
     */
    public boolean showInterstitial(final Activity activity) {

        Logger.debug(TAG, "[TTFB] Interstitials showInterstitial");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialAds.show(activity);
            }
        });

        return true;
    }

    /**
     * Returns false on every path; showing is left to the InterstitialManager, which gets both
     * screen names.
     */
    public boolean showInterstitialWithTransitions(String showingScreen, String targetScreen) {

        Logger.debug(TAG, "[TTFB] Interstitials showInterstitialWithTransitions from="+showingScreen + " to="+ targetScreen);

        if(INTERSTITIAL_MANAGER_ENABLED)
        {
            if(mInterstitialManager != null) {

                mInterstitialManager.showInterstitial(showingScreen, targetScreen);

            }
        }
        else {
            return false;
        }

        return false;
    }

    public boolean haveInterstitial() {
        return mInterstitialAds.isLoaded();
    }

    public void fetchRewarded(final Activity activity) {

        Logger.debug(TAG, "[TTFB] Interstitials fetch interstitial");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardedAds.fetch(activity);
            }
        });
    }

    public boolean haveRewarded() {
        // Reports only whether the library has a loaded rewarded ad; fetching happens on resume
        // through fetchRewarded.
        return mRewardedAds.isLoaded();
    }

    public void showRewarded(final Activity activity) {

        Logger.debug(TAG, "[TTFB] Interstitials showRewarded video");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardedAds.show(activity);
            }
        });
    }

    private void registerAdProviders(Context context) {

        // Adapters are built from the context and handed to O7Ads in one call.
        O7Ads.registerProviders(O7Ads.getAdapters(context));
    }

    /**
     * Returns early before onCreate has set all three ad objects. For each ad type a stored
     * provider name becomes a one-element list that limits that waterfall, and a null clears the
     * override.
     */
    private void setDebugPreferences(Context context) {

        if (mRewardedAds == null || mInterstitialAds == null || mBannerAds == null)
            return;

        String rewardedProvider = AdsPreferenceUtil.readAdsWaterfallPreference(context, "clipProvidersManualList");
        if (rewardedProvider != null) {
            mRewardedAds.setManuallySelectedProviders(Arrays.asList(rewardedProvider));
        }
        else
            mRewardedAds.setManuallySelectedProviders(null);

        String interstitialProvider = AdsPreferenceUtil.readAdsWaterfallPreference(context, "interstitialProvidersManualList");
        if (interstitialProvider != null)
            mInterstitialAds.setManuallySelectedProviders(Arrays.asList(interstitialProvider));
        else
            mInterstitialAds.setManuallySelectedProviders(null);

        String bannerProvider = AdsPreferenceUtil.readAdsWaterfallPreference(context, "bannerProvidersManualList");
        if (bannerProvider != null)
            mBannerAds.setManuallySelectedProviders(Arrays.asList(bannerProvider));
        else
            mBannerAds.setManuallySelectedProviders(null);

        // Debug and test mode are also reread on each resume from the same ads preferences.
        O7Ads.setDebugMode(AdsPreferenceUtil.isAdsPreferenceChecked(context, "debugMode"));
        O7Ads.setTestMode(AdsPreferenceUtil.isAdsPreferenceChecked(context, "adsInTestMode"));
    }

    // O7 Callbacks
    @Override
    public void onAdShowSuccess(O7AdInfo o7AdInfo) {

        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdShowSuccess=" + o7AdInfo.getAdType());
        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdShowSuccess=" + o7AdInfo.getAdapter());
    }

    @Override
    public void onAdShowFail(O7AdType o7AdType) {
        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdShowFail="+ o7AdType);
    }

    @Override
    public void onAdLoadSuccess(O7AdInfo o7AdInfo) {

        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdLoadSuccess=" + o7AdInfo.getAdType());
        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdLoadSuccess=" + o7AdInfo.getAdapter());

        // Only rewarded loads are sent to native code; other ad types are just logged.
        if(o7AdInfo.getAdType() == O7AdType.REWARDED) {

            // The native call is posted to the main activity's UI thread. Catching
            // UnsatisfiedLinkError means a missing native symbol only logs an error and does not
            // crash the app.
            main.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (MainActivity.getInstance()!= null && MainActivity.getInstance().isLibO7Inited()) {

                            NativeLib.native_libO7_RewardedVideoAdReady();
                        }
                        else {
                            Logger.warning("TTFB could not send onAdLoadSuccess!");
                        }
                    } catch (final UnsatisfiedLinkError e) {
                        Logger.error(TAG, "Could not send native_libO7_RewardedVideoAdReady()!", e);
                    }
                }
            });
        }
    }

    @Override
    public void onAdLoadFail(O7AdType o7AdType) {
        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdLoadFail=" + o7AdType);
    }

    @Override
    public void onAdClosed(O7AdInfo o7AdInfo, boolean rewardShown) {

        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdClosed=" + o7AdInfo.getAdType());
        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdClosed=" + o7AdInfo.getAdapter());

        // Unlike the load event, this native call runs on the callback's own thread. It passes
        // whether the reward was shown and the provider's backend identifier.
        if(o7AdInfo.getAdType() == O7AdType.REWARDED) {

            Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdClosed.  o7AdInfo.getAdapter().getAdProviderBEIdentifier() = " + o7AdInfo.getAdapter().getAdProviderBEIdentifier());

            try {
                // When the native library is not ready yet, the close event is dropped with a
                // warning and is not sent again later.
                if (MainActivity.getInstance()!= null && MainActivity.getInstance().isLibO7Inited()) {
                    NativeLib.native_libO7_OnVideoRewardedAdShown(rewardShown, o7AdInfo.getAdapter().getAdProviderBEIdentifier());
                }
                else {
                    Logger.warning("TTFB could not send onAdClosed!");
                }
            } catch (final UnsatisfiedLinkError e) {
                Logger.error(TAG, "Could not send native_libO7_OnVideoRewardedAdShown()!", e);
            }
        }
    }

    @Override
    public void onAdClicked(O7AdInfo o7AdInfo) {
        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdClicked=" + o7AdInfo.getAdType());
        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY onAdClicked=" + o7AdInfo.getAdapter());
    }

    @Override
    public void softPause(O7AdInfo o7AdInfo) {
        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY softPause=" + o7AdInfo.getAdType());
        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY softPause=" + o7AdInfo.getAdapter());
    }

    @Override
    public void softResume(O7AdInfo o7AdInfo) {

        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY softResume=" + o7AdInfo.getAdType());
        Logger.debug(TAG, "TTFB USE_O7_ADS_LIBRARY softResume=" + o7AdInfo.getAdapter());
    }

    /**
     * Uses the periodic payload when one is returned; otherwise it parses the stored
     * "jsonResponse" data. A null payload, a null ad section or an IOException all give false.
     */
    private boolean isLegacyAdProvidersGridForced(Context context) {
        try {
            GridLegacyCheckPayload payload = Util.usePeriodicAdsOverGridAds(context,
                    GridLegacyCheckPayload.class);
            if (payload == null) {
                payload = com.ixtenix.funnetworks.util.Util.JSONToObj(context, "jsonResponse",
                        GridLegacyCheckPayload.class);
            } else {
                Logger.debug(TAG, "Periodic grid is newer than grid. Using its values");
            }
            if (payload != null && payload.ad != null) {
                return payload.ad.legacyAdProvidersGridForced;
            }
        } catch (IOException e) {
            // on read failure the legacy grid is treated as not forced
        }
        return false;
    }

    public void setIsLegacyAdsProviderForced() {
        // commit writes synchronously, so the flag is stored before this method returns; onCreate
        // applies it at its next run.
        SharedPreferences.Editor sharedPreferencesEditor = PreferenceManager.getDefaultSharedPreferences(main).edit();

        boolean forcedValue = isLegacyAdProvidersGridForced(main);

        sharedPreferencesEditor.putBoolean(KEY_IS_LEGACY_ADS_FORCED, forcedValue).commit();

        Logger.debug(TAG, "Grid is Legacy ADS SDK AdProviders Grid Forced: " + forcedValue);
    }

    /**
     * Passes the grid string and the update flag straight to O7Ads without parsing them here.
     */
    public void setupAdProviders(final String gridString, final boolean updateInitiated) {

        Logger.debug(TAG, "TTFB interstitials setupAdProviders");
        O7Ads.setupAdProviders(gridString, updateInitiated);
    }
}
