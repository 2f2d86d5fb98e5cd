/*
 * Preloads house interstitial pages and decides whether the latest one may show.
 * preloadInterstitialAsync fetches the page on a pool thread. Then, on the UI thread, it stores
 * the URL in the view helper, records the data as pending and notifies the callback.
 * interstitialPending lets a caller check three things: the data it holds is still the latest, no
 * page is showing, and no news is waiting.
 */
package com.ixtenix.funnetworks.o7interstitial;

import android.app.Activity;
import android.os.AsyncTask;

import com.ixtenix.funnetworks.news.SoftNewsManager;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.RESTClient;

/**
 * Preloads a house interstitial's page in the background and keeps the last one loaded pending;
 * a pending news goes first.
 */
public class O7InterstitialManager {

    private static final String TAG = Logger.createTag(O7InterstitialManager.class);
    /**
     * Static, so all instances share it. While it is unset, news never holds back an interstitial.
     */
    private static SoftNewsManager newsManager;

    private final Activity activity;
    private final O7InterstitialViewHelper viewHelper;
    private O7InterstitialLoadedCallback callback;
    /**
     * The latest loaded interstitial. Each successful load replaces it, and it is compared by
     * identity.
     */
    private O7InterstitialData pending;

    public O7InterstitialManager(Activity activity, O7InterstitialViewHelper viewHelper) {
        this.activity = activity;
        this.viewHelper = viewHelper;
    }

    public static void setNewsManager(SoftNewsManager manager) {
        newsManager = manager;
    }

    public void setCallback(O7InterstitialLoadedCallback callback) {
        this.callback = callback;
    }

    public boolean interstitialPending(O7InterstitialData data) {
        // Example: A loads, then B; A's data is no longer the same object as pending, so only B
        // reports pending.
        return data == pending && !viewHelper.isShown() && (newsManager == null || !newsManager.isNewsPending());
    }

    public void preloadInterstitialAsync(final String url, final String channelId) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    ok = RESTClient.get(url).isOk();
                } catch (Exception e) {
                    Logger.warning(TAG, "Interstitial not loaded: " + url, e);
                    ok = false;
                }
                // On failure nothing changes: the earlier pending interstitial and the helper's
                // URL stay as they were.
                if (!ok) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        O7InterstitialData data = new O7InterstitialData(channelId, url);
                        viewHelper.setLoadUrl(url);
                        pending = data;
                        if (callback != null) callback.onInterstitialLoaded(data);
                    }
                });
            }
        });
    }
}
