/*
 * Holds the three static waterfalls that serve banners, interstitials and rewarded videos, and
 * fills their provider order from grid JSON. registerProviders must run before the grid is
 * applied: setup can only place a name in the order when the waterfall already knows an adapter by
 * that name, unless the entry has a template. init keeps the application context and applies the
 * grid stored under "jsonResponse". setup then builds each waterfall's order and hands each
 * entry's params to its adapter. Callers reach the waterfalls through the getters and fetch and
 * show through the O7FullpageAd and O7BannerAd interfaces.
 */
package com.ixtenix.inventory;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtenix.funnetworks.grid.GridManager;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.inventory.adapters.AdapterList;
import com.ixtenix.inventory.adapters.BaseAdapter;
import com.ixtenix.inventory.configuration.BaseConfig;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7BannerAd;
import com.ixtenix.inventory.interfaces.O7EventLogger;
import com.ixtenix.inventory.interfaces.O7FullpageAd;
import com.ixtenix.inventory.utils.s2s.DeviceSizeProviderImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The ads library: registered providers, and one waterfall each for interstitials, rewarded
 * videos and banners, ordered by the grid's "ad.providers" lists. An entry is {"id": name,
 * "params": {...}}; one with a "template" is a server-to-server provider made for it.
 */
public final class O7Ads {

    private static final String TAG = Logger.createTag(O7Ads.class);

    private static final Waterfall interstitials = new Waterfall(O7AdType.INTERSTITIAL);
    private static final Waterfall rewardedVideos = new Waterfall(O7AdType.REWARDED);
    private static final Waterfall banners = new Waterfall(O7AdType.BANNER);
    private static volatile boolean debugMode;
    private static volatile boolean testMode;
    /**
     * Null until init runs; while it is null, setup skips template entries, so those providers end
     * up as unknown.
     */
    private static Context context;

    private O7Ads() {
    }

    public static Set<BaseAdapter> getAdapters(Context context) {
        return AdapterList.getAdapters(context);
    }

    public static void registerProviders(Set<BaseAdapter> adapters) {
        // Each adapter is offered to every waterfall, and addAdapter keeps only those of the
        // waterfall's type. clearAdapters also drops the grid order and any loaded ad, so calling
        // this after setupAdProviders leaves every waterfall empty until the grid is applied
        // again.
        for (Waterfall waterfall : waterfalls()) {
            waterfall.clearAdapters();
            for (BaseAdapter adapter : adapters) waterfall.addAdapter(adapter);
        }
    }

    /** Takes the provider order from the grid stored so far. */
    public static void init(Activity activity, O7EventLogger logger, GridManager manager) {
        context = activity.getApplicationContext();
        Logger.debug(TAG, "init " + activity + ", logger " + logger + ", grid manager " + manager);
        // retrieveData returns null when nothing is stored, and setupAdProviders then returns at
        // once; the catch covers failures from reading preferences.
        try {
            setupAdProviders(com.ixtenix.funnetworks.util.Util.retrieveData(context, "jsonResponse"), false);
        } catch (Exception e) {
            Logger.warning(TAG, "No stored grid", e);
        }
    }

    public static O7FullpageAd getInterstitials() {
        return interstitials;
    }

    public static O7FullpageAd getRewardedVideos() {
        return rewardedVideos;
    }

    public static O7BannerAd getBanners() {
        return banners;
    }

    public static void onPause(Activity activity) {
        Logger.debug(TAG, "onPause " + activity);
    }

    public static void onResume(Activity activity) {
        Logger.debug(TAG, "onResume " + activity);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setTestMode(boolean test) {
        testMode = test;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    /** Reads the provider order and each provider's params from the grid's "ad.providers". */
    public static void setupAdProviders(String gridString, boolean updateInitiated) {
        Logger.debug(TAG, "setupAdProviders, update initiated: " + updateInitiated);
        JSONObject providers = null;
        try {
            // optJSONObject yields null when "ad" or "providers" is missing or is not an object;
            // malformed JSON throws and is logged.
            JSONObject ad = gridString == null ? null : new JSONObject(gridString).optJSONObject("ad");
            providers = ad == null ? null : ad.optJSONObject("providers");
        } catch (Exception e) {
            Logger.warning(TAG, "Bad grid", e);
        }
        // Without a providers object, every waterfall keeps the order it had before.
        if (providers == null) return;
        // A missing array gives null, which setup turns into an empty order, so that waterfall
        // loads nothing until the next grid.
        setup(banners, providers.optJSONArray("banner"));
        setup(interstitials, providers.optJSONArray("interstitial"));
        setup(rewardedVideos, providers.optJSONArray("rewarded"));
    }

    private static void setup(Waterfall waterfall, JSONArray entries) {
        List<String> order = new ArrayList<>();
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry == null) continue;
            String name = entry.optString("id");
            JSONObject params = entry.optJSONObject("params");
            // Lookup ignores case, and an adapter registered under the name takes precedence over
            // the entry's template.
            BaseAdapter adapter = waterfall.find(name);
            if (adapter == null && entry.has("template") && context != null) {
                adapter = AdapterList.createS2SAdapter(context, new Handler(Looper.getMainLooper()), new BaseConfig(),
                        new DeviceSizeProviderImpl(context), name, entry.optString("template"), waterfall.adType);
                if (adapter != null) waterfall.addAdapter(adapter);
            }
            if (adapter == null) {
                Logger.warning(TAG, "Unknown provider " + name);
                continue;
            }
            // Params go over as JSON text; an entry without params leaves the adapter's earlier
            // params in place.
            if (params != null) adapter.setGridParams(params.toString());
            // For example, entries [{"id":"admob"},{"id":"x"}] with only admob registered and no
            // template give the order ["admob"].
            order.add(name);
        }
        // Replaces the whole order; a manual selection on the waterfall still takes precedence at
        // fetch time.
        waterfall.setGridOrder(order);
    }

    /**
     * A new array on each call, always banners, interstitials, rewarded videos.
     */
    private static Waterfall[] waterfalls() {
        return new Waterfall[] {banners, interstitials, rewardedVideos};
    }
}
