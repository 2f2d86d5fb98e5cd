/*
 * Decides which news page is preloaded and when it may show. preloadNewsAsync reads the announced
 * news from the stored grid and skips it if its id was saved as already shown. It fetches the page
 * on a pool thread and, back on the UI thread, gives the URL to the view helper and marks it
 * pending. When the helper shows the page it calls onNewsShown, which saves the id, clears the
 * pending news and blocks further news until onGamePlayStart. The pool thread touches none of the
 * state fields; it posts its result back with runOnUiThread.
 */
package com.ixtenix.funnetworks.news;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.ixtenix.funnetworks.ReportingAPI;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.RESTClient;
import com.ixtenix.funnetworks.util.Util;

import org.json.JSONObject;

/**
 * Preloads the news that the stored grid announces ({"news": {"id", "url"}}) and keeps it pending
 * until it is shown. Each news is shown once, and at most one news shows per play session.
 */
public class SoftNewsManager {

    private static final String TAG = "SoftNewsManager";

    /** The activity that reports news events and learns when a news was shown. */
    public interface NewsReportingClient {
        ReportingAPI getReport();

        void setNewsShownTime(long time);
    }

    private final Activity activity;
    private final SoftHTMLNewsViewHelper helper;
    private final SharedPreferences prefs;
    private NewsLoadedCallback callback;
    /**
     * Id of the news whose fetch is running, or null when there is none. It blocks a second
     * preload and lets a stale result be dropped.
     */
    private String loadingId;
    private String pendingId;
    /**
     * Set when a news shows and cleared by onGamePlayStart. While it is set, isNewsPending reports
     * false even if a news is pending.
     */
    private boolean shownThisSession;

    public SoftNewsManager(Activity activity, SoftHTMLNewsViewHelper helper) {
        this.activity = activity;
        this.helper = helper;
        this.prefs = activity.getSharedPreferences(Util.PREFS, Context.MODE_PRIVATE);
        // Registers with the helper so that its onShown reaches onNewsShown.
        helper.manager = this;
    }

    public void setNewsLoadedCallback(NewsLoadedCallback callback) {
        this.callback = callback;
    }

    public void onGamePlayStart() {
        shownThisSession = false;
    }

    /** Drops a pending news that the stored grid no longer announces. */
    public void onResume() {
        JSONObject news = announcedNews();
        // Example: the pending id is "a" and the grid now announces "b" or no news, so "a" is
        // dropped and a later preloadNewsAsync may fetch "b".
        if (pendingId != null && (news == null || !pendingId.equals(news.optString("id")))) pendingId = null;
    }

    public void resetNewsState() {
        pendingId = null;
        // Clearing loadingId also makes a fetch that is still running discard its result, because
        // the id check on the UI thread then fails.
        loadingId = null;
    }

    public boolean isNewsPending() {
        return pendingId != null && !shownThisSession;
    }

    public void preloadNewsAsync() {
        JSONObject news = announcedNews();
        // Only one news at a time: a fetch in progress or a news waiting to show stops a new
        // preload.
        if (news == null || loadingId != null || pendingId != null) return;
        final String id = news.optString("id");
        final String url = news.optString("url", null);
        // Nothing loads if there is no URL or if this id was already shown. The shown id is kept
        // in preferences, so it lasts across launches.
        if (url == null || id.equals(prefs.getString("newsShownId", null))) return;
        loadingId = id;
        if (callback != null) callback.loadingStarted();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // Only the status is checked and the body is not kept; the WebView loads the
                    // page again from the URL when it shows.
                    ok = RESTClient.get(url).isOk();
                } catch (Exception e) {
                    Logger.warning(TAG, "News not loaded: " + url, e);
                    ok = false;
                }
                final boolean loaded = ok;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the result if resetNewsState ran, or another load replaced this
                        // one, while the fetch was running.
                        if (!id.equals(loadingId)) return;
                        loadingId = null;
                        // A failed fetch leaves nothing pending, so a later preloadNewsAsync tries
                        // again.
                        if (!loaded) return;
                        helper.setLoadUrl(url);
                        pendingId = id;
                        if (callback != null) callback.onNewsLoaded();
                    }
                });
            }
        });
    }

    void onNewsShown() {
        // Saving the id makes preloadNewsAsync skip this news from now on.
        prefs.edit().putString("newsShownId", pendingId).apply();
        pendingId = null;
        shownThisSession = true;
        if (activity instanceof NewsReportingClient) {
            NewsReportingClient client = (NewsReportingClient) activity;
            client.setNewsShownTime(System.currentTimeMillis());
            if (client.getReport() != null) client.getReport().logEvent("news-shown");
        }
    }

    private JSONObject announcedNews() {
        try {
            String grid = Util.retrieveData(activity, "jsonResponse");
            // Any read or parse failure counts as no news.
            return grid == null ? null : new JSONObject(grid).optJSONObject("news");
        } catch (Exception e) {
            return null;
        }
    }
}
