// Stand-in for the MobFox SDK: placeholder banners, interstitials and natives; an empty id fails the load.
package com.mobfox.android;

import adnetwork.Placeholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class MobfoxSDK {

    /** What the app set: demographics, location and consent. */
    public static final Map<String, Object> settings = new HashMap<>();

    static Activity resumed;

    public interface MFXBannerListener {
        void onBannerLoaded(MFXBanner banner);

        void onBannerLoadFailed(MFXBanner banner, String error);

        void onBannerShown(MFXBanner banner);

        void onBannerClicked(MFXBanner banner, String url);

        void onBannerFinished(MFXBanner banner);

        void onBannerClosed(MFXBanner banner);
    }

    public interface MFXInterstitialListener {
        void onInterstitialLoaded(MFXInterstitial interstitial);

        void onInterstitialLoadFailed(MFXInterstitial interstitial, String error);

        void onInterstitialShown(MFXInterstitial interstitial);

        void onInterstitialClicked(MFXInterstitial interstitial, String url);

        void onInterstitialFinished(MFXInterstitial interstitial);

        void onInterstitialClosed(MFXInterstitial interstitial);
    }

    public interface MFXNativeListener {
        void onNativeLoaded(MFXNative nativeAd);

        void onNativeLoadFailed(MFXNative nativeAd, String error);

        void onNativeImagesReady(MFXNative nativeAd);

        void onNativeClicked(MFXNative nativeAd);
    }

    public static class MFXBanner {
        final View view;
        final String inventoryHash;
        final MFXBannerListener listener;
        int refresh;

        MFXBanner(Context context, int width, int height, String inventoryHash, MFXBannerListener listener) {
            view = new View(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            this.inventoryHash = inventoryHash;
            this.listener = listener;
        }
    }

    public static class MFXInterstitial {
        final String inventoryHash;
        final MFXInterstitialListener listener;
        boolean loaded;

        MFXInterstitial(String inventoryHash, MFXInterstitialListener listener) {
            this.inventoryHash = inventoryHash;
            this.listener = listener;
        }
    }

    public static class MFXNative {
        final String inventoryHash;
        final MFXNativeListener listener;

        MFXNative(String inventoryHash, MFXNativeListener listener) {
            this.inventoryHash = inventoryHash;
            this.listener = listener;
        }
    }

    /**
     * Only flags the settings map. Unlike the real SDK, nothing is set up or fetched.
     */
    public static void init(Context context) {
        settings.put("initialized", true);
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    public static void setDemoAge(String age) {
        settings.put("age", age);
    }

    public static void setDemoGender(String gender) {
        settings.put("gender", gender);
    }

    public static void setLatitude(double latitude) {
        settings.put("latitude", latitude);
    }

    public static void setLongitude(double longitude) {
        settings.put("longitude", longitude);
    }

    public static void setGDPR(boolean gdpr) {
        settings.put("gdpr", gdpr);
    }

    public static void setGDPRConsentString(String consent) {
        settings.put("gdprConsent", consent);
    }

    static boolean missing(String inventoryHash) {
        return inventoryHash == null || inventoryHash.isEmpty();
    }

    public static MFXBanner createBanner(Context context, int width, int height, String inventoryHash, MFXBannerListener listener) {
        return new MFXBanner(context, width, height, inventoryHash, listener);
    }

    /**
     * The value is only stored, and this stub never reloads a banner.
     */
    public static void setBannerRefresh(MFXBanner banner, int seconds) {
        banner.refresh = seconds;
    }

    public static void loadBanner(final MFXBanner banner) {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (missing(banner.inventoryHash)) {
                    banner.listener.onBannerLoadFailed(banner, "no inventory hash");
                    return;
                }
                Placeholder.solid(banner.view, new Runnable() {
                    @Override
                    public void run() {
                        // The click reports an empty URL, where the real SDK passes the ad's
                        // click-through address.
                        banner.listener.onBannerClicked(banner, "");
                    }
                });
                banner.listener.onBannerLoaded(banner);
            }
        });
    }

    public static void addBannerViewTo(MFXBanner banner, ViewGroup parent) {
        if (banner.view.getParent() == null) {
            parent.addView(banner.view);
        }
    }

    public static void releaseBanner(MFXBanner banner) {
        if (banner.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.view.getParent()).removeView(banner.view);
        }
    }

    public static MFXInterstitial createInterstitial(Context context, String inventoryHash, MFXInterstitialListener listener) {
        return new MFXInterstitial(inventoryHash, listener);
    }

    public static void loadInterstitial(final MFXInterstitial interstitial) {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (missing(interstitial.inventoryHash)) {
                    interstitial.listener.onInterstitialLoadFailed(interstitial, "no inventory hash");
                } else {
                    interstitial.loaded = true;
                    interstitial.listener.onInterstitialLoaded(interstitial);
                }
            }
        });
    }

    /** Shows a loaded interstitial over the resumed activity; closing it ends it as watched to its end. */
    public static void showInterstitial(final MFXInterstitial interstitial) {
        if (!interstitial.loaded || resumed == null) {
            return;
        }
        interstitial.loaded = false;
        interstitial.listener.onInterstitialShown(interstitial);
        Placeholder.fullScreen(resumed, new Runnable() {
            @Override
            public void run() {
                interstitial.listener.onInterstitialClicked(interstitial, "");
            }
        }, new Runnable() {
            @Override
            public void run() {
                interstitial.listener.onInterstitialFinished(interstitial);
                interstitial.listener.onInterstitialClosed(interstitial);
            }
        });
    }

    public static MFXNative createNative(Activity activity, String inventoryHash, MFXNativeListener listener) {
        return new MFXNative(inventoryHash, listener);
    }

    public static void loadNative(final MFXNative nativeAd) {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (missing(nativeAd.inventoryHash)) {
                    nativeAd.listener.onNativeLoadFailed(nativeAd, "no inventory hash");
                } else {
                    nativeAd.listener.onNativeLoaded(nativeAd);
                    nativeAd.listener.onNativeImagesReady(nativeAd);
                }
            }
        });
    }

    public static Map<String, String> getNativeTexts(MFXNative nativeAd) {
        Map<String, String> texts = new HashMap<>();
        texts.put("title", "MobFox " + nativeAd.inventoryHash);
        texts.put("desc", "");
        texts.put("ctatext", "Open");
        return texts;
    }

    /**
     * Always empty here, where the real SDK gives the ad's image URLs.
     */
    public static Map<String, String> getNativeImageUrls(MFXNative nativeAd) {
        return new HashMap<>();
    }

    public static void registerNativeForInteraction(Context context, final MFXNative nativeAd, View view) {
        Placeholder.solid(view, new Runnable() {
            @Override
            public void run() {
                nativeAd.listener.onNativeClicked(nativeAd);
            }
        });
    }
}
