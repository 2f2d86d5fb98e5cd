/*
 * Loads ads through the Google Mobile Ads SDK for a requested placement spec and returns an ad
 * object or a marker object describing why no ad was loaded. loadAd parses a semicolon-separated
 * config string into a parameter map, applies device, OS-version and app-id checks, then chooses a
 * banner load, a native load or a polling BannerSession. The banner and native paths build an
 * AdRequest with targeting taken from the map, post the load to the main looper, and block the
 * calling thread until a listener fills a shared holder. Sessions are registered in the static
 * activeViews set so that setCurrentActivity can resume or pause every live session when the
 * foreground activity changes. The populate methods copy native ad assets into the inflated
 * layouts.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.welrenex.android.configuration.AdSpec;
import com.welrenex.android_lib.R;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance inflates one app-install layout and one content layout in its constructor and
 * exposes them, with its profile and context, through the static accessors below.
 */
public class AdMobProvider implements AdProvider {

    public final static Logger2 logger = LoggerFactory.getLogger(AdMobProvider.class);

    public static Logger2 getLogger() {
        return logger;
    }

    /**
     * loadAd only ever sets this to true, on its first call; the per-request setting is the
     * instance field testMode.
     */
    public static boolean testModeEnabled = false;

    /**
     * Overwritten by every loadAd call from TEST_MODE, compared case-insensitively, so "TRUE"
     * counts; loadBannerAd and loadNativeAd read the latest value to decide whether to register
     * this device as a test device.
     */
    public boolean testMode;

    /**
     * Weak references let sessions be collected once nothing else holds them; cleared references
     * are removed in setCurrentActivity. HashSet is not thread-safe, so every access in this class
     * synchronizes on the set itself.
     */
    public static Set<WeakReference<BannerSession>> activeViews = new HashSet<WeakReference<BannerSession>>();


    public final DeviceInfo deviceProfile;

    public final ConfigSupplier configSource;

	/**
	 * Guards currentActivity, which loadAd reads to resume a newly loaded session with whatever
	 * activity is in the foreground.
	 */
	public static final Object activityLock = new Object();
	public static Activity currentActivity = null;

	public final NativeAppInstallAdView installAdView;
	public final NativeContentAdView contentAdView;
	public final Context context;

	public AdMobProvider(Context context, DeviceInfo profile, ConfigSupplier configSource
			
			) {
        this.configSource = configSource;
        this.context = context;
		deviceProfile = profile;
		
		
		// Inflated with a null root, so both views start with no parent; each cast throws
		// ClassCastException if the layout's root is not the expected native ad view type.
		installAdView = (NativeAppInstallAdView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_app_install, null);
		contentAdView = (NativeContentAdView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_content, null);

	}

    /**
     * Static pass-throughs: each one only reads a field of the given provider or forwards to its
     * instance binding method.
     */
    public static NativeContentAdView getContentAdView(AdMobProvider provider) {
        return provider.contentAdView;
    }

    public static DeviceInfo getDeviceProfile(AdMobProvider provider) {
        return provider.deviceProfile;
    }

    public static NativeAppInstallAdView getInstallAdView(AdMobProvider provider) {
        return provider.installAdView;
    }

    public static Context getContext(AdMobProvider provider) {
        return provider.context;
    }

    public static void populateContentAdView(AdMobProvider provider, NativeContentAd nativeContentAd, NativeContentAdView adView) {
        provider.populateContentAdView(nativeContentAd, adView);
    }

    public static void populateInstallAdView(AdMobProvider provider, NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        provider.populateInstallAdView(nativeAppInstallAd, adView);
    }

    /**
     * Locks are taken in the order class monitor, activityLock, activeViews; loadAd takes
     * activeViews and activityLock one at a time and never nested, so it never holds them in the
     * opposite order. A non-null activity resumes each live session with it; null pauses each one.
     */
    public static synchronized void setCurrentActivity(Activity activity) {

    	synchronized (activityLock) {
    		currentActivity = activity;

            synchronized (activeViews) {
                // Cleared references are gathered here and removed after the loop, because
                // removing from the HashSet inside the for-each would throw
                // ConcurrentModificationException. Example: with three references of which one has
                // been cleared, two sessions are resumed or paused and one entry is removed.
                Set<WeakReference<BannerSession>> reaped = new HashSet<WeakReference<BannerSession>>();

                for (WeakReference<BannerSession> bannerSessionWeakReference : activeViews) {
                    BannerSession bannerSession = bannerSessionWeakReference.get();

                    if(bannerSession == null){
                        reaped.add(bannerSessionWeakReference);
                    } else {
                    	// The session is known to be non-null in this branch, so the choice
                    	// between resume and pause rests only on whether an activity was supplied.
                    	if(activity != null && bannerSession != null) {
                    		bannerSession.resume(activity);
                    	} else {
                    		logger.debug("YuMe activity null");
                    		if(bannerSession != null) {
	                    		bannerSession.pause();
                    		}
                    	}
                    }
                }

                activeViews.removeAll(reaped);
            }

    	}
    }

    @Override
    public EmptyMarker3 loadAd(AdSpec spec, Map<String, String> providerParams) {
        try {
            // Parameters come from the config supplier's string and are parsed again on each call.
            String paramStr = configSource.getConfigSupplier().get().getParams();

            Map<String, String> params = parseParams(paramStr);


            // Only the exact lowercase "true" triggers these checks, whereas TEST_MODE and the
            // mode flags accept any case. Example: IGNORE_ON_PHONE=true on a non-tablet returns
            // PhoneIgnoredAd before validation or any load.
            if (("true").equals(params.get("IGNORE_ON_PHONE")) && !deviceProfile.isTablet()) {
                return new PhoneIgnoredAd(this);
            } else if (("true").equals(params.get("IGNORE_ON_TABLET")) && deviceProfile.isTablet()) {
                return new TabletIgnoredAd(this);
            }
			
			// Validation runs after the phone and tablet checks, so a device that is ignored never
			// reaches it.
			if(!ParamsValidator.isValid(params)) {
				return new InvalidConfigAd(this);
			}

            final String appID = params.get("ADMOB_APP_ID");

            if (!testModeEnabled) {
                testModeEnabled = true;
            }

            testMode = params.get("TEST_MODE") != null && params.get("TEST_MODE").equalsIgnoreCase("true");

            // Defaults to 15 when the key is absent. Example: SKIP_VERSIONS_LESS_THAN=21 on a
            // device at API level 19 returns OldOsVersionAd.
            final String version = params.get("SKIP_VERSIONS_LESS_THAN") != null ? params.get("SKIP_VERSIONS_LESS_THAN") : "15";
            final boolean bannerMode;
            final boolean nativeMode;
            final String bannerModeParam = params.get("BANNER_MODE");

            // Boolean.parseBoolean is true only for "true" in any case, so a value such as "yes"
            // or "1" leaves the mode off.
            if (bannerModeParam != null) {
                bannerMode = Boolean.parseBoolean(bannerModeParam);
            } else {
                bannerMode = false;
            }

            final String nativeModeParam = params.get("NATIVE_MODE");
            if (nativeModeParam != null) {
                nativeMode = Boolean.parseBoolean(nativeModeParam);
            } else {
                nativeMode = false;
            }

            if (Build.VERSION.SDK_INT < Integer.parseInt(version)) {

                return new OldOsVersionAd(this);

            }

            // Checked after the OS version, so an old device reports OldOsVersionAd even when the
            // app id is also missing.
            if (appID == null) {
                logger.debug("no APP_ID " + appID);
                return new MissingAppIdAd(this);
            }

            // STATIC_BANNER picks the leaderboard size on tablets and the standard banner size
            // otherwise; STATIC_MREC always uses the medium rectangle.
            switch (spec) {
                case STATIC_BANNER:

                    if (deviceProfile.isTablet()) {
                        return loadBannerAd(params, AdSize.LEADERBOARD, appID);
                    } else {
                        return loadBannerAd(params, AdSize.BANNER, appID);
                    }
                case STATIC_MREC:
                    return loadBannerAd(params, AdSize.MEDIUM_RECTANGLE, appID);
                // All of these specs share one path. NATIVE_MODE is tested before BANNER_MODE, so
                // when both are true a native load is made; when neither is set, a BannerSession
                // is used.
                case STATIC_INTERSTITIAL:
                case REWARDED_VIDEO:
                case REWARDED_VIDEO_TABLET:
                case VIDEO:
                case VIDEO_TABLET:
                case NATIVE:
                    if (nativeMode) {

                        final String width = params.get("AD_WIDTH");
                        final String height = params.get("AD_HEIGHT");
                        final String ignoreLayout = params.get("IGNORE_LAYOUT");

                        boolean ignoreLayoutBoolean = false;

                        if (ignoreLayout != null) {
                            ignoreLayoutBoolean = Boolean.parseBoolean(ignoreLayout);
                        }

                        // Defaults apply per dimension. Example: AD_WIDTH=300 with no AD_HEIGHT
                        // gives a 300x480 size.
                        int actualWidth = 320;
                        int actualHeight = 480;
                        if (width != null) {
                            actualWidth = Integer.parseInt(width);
                        }
                        if (height != null) {
                            actualHeight = Integer.parseInt(height);
                        }

                        return loadNativeAd(params, new AdSize(actualWidth, actualHeight), ignoreLayoutBoolean);

                    } else if (bannerMode) {
                        // The banner-mode fallback for these specs always requests a fixed 320x480
                        // size.
                        return loadBannerAd(params, new AdSize(320, 480), appID);
                    } else {
                        // The session is registered before init and load, so a setCurrentActivity
                        // call made while it is loading already reaches it.
                        final BannerSession session = new BannerSession(context, appID, testMode, params);

                        synchronized (activeViews) {
                            activeViews.add(new WeakReference<BannerSession>(session));

                        }

                        session.init();

                        session.load();

                        // A foreground activity known now resumes the session at once; otherwise
                        // only a later setCurrentActivity call resumes it.
                        synchronized (activityLock) {
                            Activity activity = currentActivity;
                            if (activity != null) {
                                session.resume(activity);
                            }
                        }


                        Stopwatch stopWatch = new Stopwatch();

                        stopWatch.start();

                        // Poll until the session has loaded an ad or is done without one
                        boolean loaded = false;
                        // This loop has no time limit of its own. It ends when the session reports
                        // done, which returns TimeoutAd, when it reports loaded, which returns the
                        // ad, or on interruption. isDone is checked first, so a session that is
                        // both done and loaded yields TimeoutAd.
                        while (!loaded) {

                            if (session.isDone()) {
                                loaded = true;
                            } else {

                                if (session.isLoaded()) {

                                    FrameLayout containingView = new FrameLayout(context);
                                    ExpiryCallback callback = new ExpiryCallback(this);
                                    // The ad gets a fresh empty FrameLayout, its own HashMap copy
                                    // of the parameters and the session itself, so later changes
                                    // to params do not reach it.
                                    return new AdMobAd(System.currentTimeMillis(), callback, new AdViewWrapper(deviceProfile, containingView), new HashMap<String, String>(params), new NoOpAdListener(this), new ActivityResumeTask(this, session), session);
                                }

                                try {
                                    // Polls every 10 ms. Thread.sleep clears the thread's
                                    // interrupted status when it throws, and the call then returns
                                    // InterruptedAd.
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    return new InterruptedAd(this);
                                }
                            }
                        }

                        return new TimeoutAd(this);
                    }
                default:
                    break;
            }

        } catch (Throwable e) {
            logger.info("failed to load admob ad " + e.getLocalizedMessage());
            logger.error("ERROR: " + e.getMessage(), e);
        }

        // Reached after a caught failure or when the spec matches none of the listed cases.
        return new ErrorAd(this);
    }

    /**
     * Run this off the main thread: the load is posted to the main looper and this thread then
     * waits for its result. The loader accepts both app-install and content ads, and both
     * listeners and the general ad listener share adHolder; the first value any of them stores
     * becomes the result.
     */
    public final EmptyMarker3 loadNativeAd(Map<String, String> providerParams, AdSize size, boolean ignoreLayout) {
        // The wait loop below ends only once getValue is non-null, so each listener outcome,
        // success or failure, must store a value here.
        final ValueHolder<EmptyMarker3> adHolder = new NotifyingQueue2(this);


        AdLoader adLoader = null;

        // The ADMOB_APP_ID parameter is passed to the loader as its ad unit id.
        String appID = providerParams.get("ADMOB_APP_ID");

        final ValueHolder<Boolean> interruptHolder = new ValueHolder<Boolean>();

        interruptHolder.push(false);

        // Image orientation is set to portrait for the returned native assets.
        adLoader = new AdLoader.Builder(context, appID)
                .forAppInstallAd(new AdMobNativeAppInstallListener(this, providerParams, adHolder, ignoreLayout))
                .forContentAd(new AdMobContentAdListener(this, ignoreLayout, providerParams, adHolder)).withAdListener(new NativeAdListener(this, adHolder)).withNativeAdOptions(new NativeAdOptions.Builder().setImageOrientation(NativeAdOptions.ORIENTATION_PORTRAIT).build()).build();

        AdRequest.Builder builder = new AdRequest.Builder();

        // Targeting follows the same order as in loadBannerAd: birthday, gender, family flag, then
        // location.
        applyBirthday(builder, providerParams);

        applyGender(builder, providerParams);

        applyFamilyFlag(builder, providerParams);

        applyLocation(context, builder, providerParams);

        if (testMode) {
            // The device is identified by the MD5 hex of ANDROID_ID, upper-cased because md5
            // returns lower-case hex.
            builder.addTestDevice(md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase());
        }
        AdRequest request = builder.build();

        // The SDK expects ad loads on the UI thread, so the load is posted to the main looper and
        // this thread only waits.
        SafeHandler2 safeHandler = new SafeHandler2(Looper.getMainLooper());
        safeHandler.post(new AdLoadRunnable3(this, adLoader, request));

        // Wait for the listeners to deliver an ad unit
        synchronized (adHolder) {
            while (adHolder.getValue() == null) {
                boolean interrupted = false;
                try {
                    // The timed wait rechecks the holder every 20 ms even if no notify arrives,
                    // and it releases adHolder's monitor while waiting so a listener can store its
                    // value.
                    adHolder.wait(20);
                } catch (InterruptedException e) {
                    interrupted = true;
                }

                // On interruption the method returns InterruptedRefreshAd at once; an ad delivered
                // later stays in adHolder, which nothing here reads again.
                if (interrupted) {
                    interruptHolder.push(true);
                    logger.info("Interrupted during refresh");
                    return new InterruptedRefreshAd(this);
                }
            }
        }

        logger.debug("returning ad unit " + adHolder.getValue());

        return adHolder.getValue();
    }

    /**
     * Follows the same post-then-wait pattern as loadNativeAd and has the same rule about the
     * calling thread; size and appID come from loadAd's choice of spec.
     */
    public final EmptyMarker3 loadBannerAd(Map<String, String> providerParams, AdSize size, String appID) {
        final ValueHolder<EmptyMarker3> adHolder = new NotifyingQueue3(this);
        final ValueHolder<Cancelable> cancelHolder = new ValueHolder<Cancelable>();
        final ValueHolder<Boolean> interruptHolder = new ValueHolder<Boolean>();
        interruptHolder.push(false);

        AdView adView = new AdView(context);

        // The listener gets an observable copy, so changes it makes to properties do not touch the
        // caller's map.
        Map<String, String> copy = new HashMap<String, String>(providerParams);

        ObservableStringMap properties = new ObservableStringMap(copy);


        adView.setAdListener(new AdMobBannerListener(this, properties, adHolder, adView));

        AdRequest.Builder builder = new AdRequest.Builder();

        applyBirthday(builder, providerParams);

        applyGender(builder, providerParams);

        applyFamilyFlag(builder, providerParams);

        applyLocation(context, builder, providerParams);

        if (testMode) {
            builder.addTestDevice(md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase());
        }

        AdRequest request = builder.build();

        // The ADMOB_APP_ID value serves as the banner's ad unit id.
        adView.setAdUnitId(appID);
        adView.setAdSize(size);

        SafeHandler2 safeHandler = new SafeHandler2(Looper.getMainLooper());

        // AdView loads are posted to the main looper for the same reason as native loads.
        safeHandler.post(new AdViewLoadRunnable(this, adView, request));

        Stopwatch stopWatch = new Stopwatch();

        stopWatch.start();

        // Wait for the banner listener to deliver an ad unit
        synchronized (adHolder) {
            while (adHolder.getValue() == null) {
                boolean interrupted = false;
                try {
                    // Same 20 ms timed wait as the native path.
                    adHolder.wait(20);
                } catch (InterruptedException e) {
                    interrupted = true;
                }

                // On interruption, any Cancelable already stored is cancelled before
                // InterruptedBannerAd is returned.
                if (interrupted) {

                    interruptHolder.push(true);

                    Cancelable cancel = cancelHolder.getValue();

                    if (cancel != null) {
                        cancel.cancel();
                    }

                    logger.info("Interrupted during refresh");
                    return new InterruptedBannerAd(this);
                }
            }
        }

        logger.debug("returning ad unit " + adHolder.getValue());

        return adHolder.getValue();
    }

    /**
     * Location is added only when fine or coarse location permission is granted; any failure, such
     * as a SecurityException or a null service, is logged and the request goes on without
     * location.
     */
    public static void applyLocation(Context context, AdRequest.Builder builder, Map<String, String> params) {

        try {
            LocationManager provider = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (PermissionHelper.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || PermissionHelper.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The last known fix from the "gps" provider is used, which may be null or old; no
                // new fix is requested.
                builder.setLocation(provider.getLastKnownLocation("gps"));
            }

        } catch (Throwable e) {
            logger.error("ERROR from getLocation(): ", e);
        }
    }

    /**
     * Returns the lower-case hex MD5 of s, always 32 characters on success, or "" when MD5 is
     * unavailable. A null s throws NullPointerException.
     */
    public final static String md5(final String s) {


        try {

            final String MD5 = "MD5";

            MessageDigest digest = MessageDigest.getInstance(MD5);

            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            digest.update(s.getBytes());

            byte messageDigest[] = digest.digest();


            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < messageDigest.length; i++) {

                // Masking with 0xFF stops sign extension: byte -1 becomes 255 and gives "ff"
                // rather than "ffffffff".
                String h = Integer.toHexString(0xFF & messageDigest[i]);

                // Left-pads single-digit values so every byte gives two characters; for example
                // 0x0a becomes "a" and then "0a".
                while (h.length() < 2) {
                    h = "0" + h;
                }

                hexString.append(h);
            }

            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {

        }

        return "";
    }

    /**
     * An exact birth date takes precedence over an age, and the age is ignored whenever
     * USER_DATA_BIRTH_DATE is present. A failure in either branch is logged, and the request gets
     * no birthday.
     */
    public static void applyBirthday(AdRequest.Builder builder, Map<String, String> params) {

        if (params.containsKey("USER_DATA_BIRTH_DATE")) {

            // Day, then month without padding, then four-digit year: "07/3/1990" parses to 7 March
            // 1990. SimpleDateFormat is lenient by default, so "31/2/1990" rolls over to 3 March
            // instead of failing.
            SimpleDateFormat format = new SimpleDateFormat("dd/M/yyyy");

            try {
                Date date = format.parse(params.get("USER_DATA_BIRTH_DATE"));

                builder.setBirthday(date);

            } catch (ParseException e) {

                logger.error("ERROR", e);

            }
        } else if (params.containsKey("USER_DATA_AGE")) {

            try {
                // A non-numeric age throws NumberFormatException, which the Throwable catch logs.
                int value = Integer.parseInt(params.get("USER_DATA_AGE"));

                Calendar now = Calendar.getInstance();

                int currYear = now.get(Calendar.YEAR);

                // Only the year is shifted back, keeping today's day and month; age 30 gives
                // today's date 30 years earlier.
                int birthYear = currYear - value;

                now.set(Calendar.YEAR, birthYear);

                builder.setBirthday(now.getTime());

            } catch (Throwable e) {

                logger.error("ERROR", e);

            }

        }
    }

    /**
     * "m" and "f" match in any case, so "F" sets female; any other value, or a missing key, leaves
     * gender unset.
     */
    public static void applyGender(AdRequest.Builder builder, Map<String, String> params) {
        if (params.containsKey("USER_DATA_GENDER")) {
            if (params.get("USER_DATA_GENDER").equalsIgnoreCase("m")) {
                builder.setGender(AdRequest.GENDER_MALE);
            } else if (params.get("USER_DATA_GENDER").equalsIgnoreCase("f")) {
                builder.setGender(AdRequest.GENDER_FEMALE);
            }
        }
    }

    /**
     * The flag is always set explicitly; parseBoolean makes it true only for "true" in any case.
     */
    public static void applyFamilyFlag(AdRequest.Builder builder, Map<String, String> params) {
        if (params.containsKey("USER_DATA_FOR_FAMILIES")) {

            builder.setIsDesignedForFamilies(Boolean.parseBoolean(params.get("USER_DATA_FOR_FAMILIES")));

        } else {
            builder.setIsDesignedForFamilies(false);
        }
    }

    /**
     * Splits on ';' and keeps only entries that contain '='; a later duplicate key overwrites an
     * earlier one, and keys and values are not trimmed, so "a = b" stores "a " mapped to " b".
     * Example: "TEST_MODE=true;BANNER_MODE=false" gives two entries, and "" gives an empty map. A
     * null string throws NullPointerException at the split.
     */
    public static Map<String, String> parseParams(String params) {

        logger.error("parsing params " + params);
        Map<String, String> providerParams = new HashMap<String, String>();

        String[] entries = params.split(";");

        for (String entry : entries) {
            if (entry.contains("=")) {
                // Only the first two pieces are kept, so "a=b=c" stores a -> b, and "a=" stores a -> "".
                String[] entryParams = entry.split("=", -1);
                String key = entryParams[0];
                String value = entryParams[1];


                providerParams.put(key, value);

                logger.debug("key = " + key);
                logger.debug("value = " + value);
            }
        }
        return providerParams;
    }

    /**
     * Each asset view is registered with the ad view and filled before the ad object is attached
     * at the end. For every install ad, video lifecycle events go to a VideoLifecycleHandler.
     */
    public final void populateInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoLifecycleHandler(this));

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Apps can check the VideoController's hasVideoContent property to determine if
        // the NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
            // Mutes the video ad itself whenever a video ad is bound.
            vc.mute(true);
            logger.info(String.format("Video status: Ad contains a %.2f:1 video asset.", vc.getAspectRatio()));
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAppInstallAd.getImages();
            // Only the first image is shown in the image path.
            mainImageView.setImageDrawable(images.get(0).getDrawable());

            logger.debug("Video status: Ad does not contain a video asset.");
        }

        // INVISIBLE, unlike GONE, keeps the view's space, so the layout does not shift when the
        // price, store or rating is missing.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Content ads have no video handling here; assets are bound to the contentad_ views, and the
     * ad object is attached last.
     */
    public final void populateContentAdView(NativeContentAd nativeContentAd,
                                      NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // With no images, the image view keeps whatever drawable it already had.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo hides the view but keeps its layout space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

}
