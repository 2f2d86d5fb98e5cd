/*
 * gridCheck chooses between the stored grid and a download. A download runs on AsyncTask's pool,
 * store saves the answer and the keys derived from it, and finish reports the outcome on the UI
 * thread through the error, downloaded and ready callbacks. The downloading flag allows one
 * download at a time per instance. GridSetup shows the grid button once the stored grid has
 * buttons, and the static getters read single values from the stored grid.
 */
package com.ixtenix.funnetworks.grid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.ixtenix.funnetworks.FunNetworks;
import com.ixtenix.funnetworks.GridRefreshReason;
import com.ixtenix.funnetworks.analytics.bigquery.BigQueryEvent;
import com.ixtenix.funnetworks.consent.ConsentTool;
import com.ixtenix.funnetworks.tracker.BigQueryTracker;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.RESTClient;
import com.ixtenix.funnetworks.util.Util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the grid, the backend's JSON answer that configures the game's online parts, and
 * stores it ("jsonResponse" in the "prefs" preferences) with the values it carries: the reporting
 * id, the grid buttons, special offers and O7 interstitials. A stored grid is used until it is
 * older than its "refreshSeconds" (an hour by default), a push arrives or a refresh is forced.
 */
public class GridManager {

    private static final String TAG = "GridManager";
    private static final long DEFAULT_REFRESH_SECONDS = 3600;
    /**
     * Grid arrays copied to preference keys of their own; a grid that lacks one removes the older
     * copy.
     */
    private static final String[] STORED_ARRAYS = {"buttons", "specialOffers", "o7Interstitials"};

    public interface OnGridErrorCallback {
        /**
         * Receives the HTTP code and body, or the exception message, of a failed download.
         */
        void onGridError(String response);
    }

    public interface OnGridDownloadedCallback {
        void loadingStarted();

        /**
         * isFirstInstall is true when no grid was stored before this download.
         */
        void onGridDownloaded(boolean isFirstInstall, boolean pushNotif);
    }

    public interface OnGridReadyCallback {
        void onGridReady();
    }

    /** The grid button, shown once the grid has buttons; a tap opens the grid. */
    public class GridSetup {
        public void showGridButton() {
            // The "buttons" key exists in preferences only while the last stored grid had that
            // array.
            if (!prefs.contains("buttons")) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A missing view leaves the button hidden.
                    View button = activity.findViewById(buttonViewId);
                    if (button == null) return;
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The grid page URL is read at tap time, so the latest stored grid is
                            // used.
                            viewHelper.setLoadUrl(getGridHtmlUrl(activity));
                            viewHelper.show();
                        }
                    });
                    button.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Static, so one tracker set once serves every instance; while it is null, no error events are
     * sent.
     */
    private static BigQueryTracker bigQueryTracker;

    private final Activity activity;
    private final int buttonViewId;
    private final GridSoftViewHelper viewHelper;
    private final SharedPreferences prefs;
    private final GridSetup gridSetup = new GridSetup();
    private OnGridErrorCallback errorCallback;
    private OnGridDownloadedCallback downloadedCallback;
    private OnGridReadyCallback readyCallback;
    /**
     * Set on the calling thread in gridCheck and cleared on the UI thread in finish.
     */
    private boolean downloading;

    public GridManager(Activity activity, int buttonViewId, GridSoftViewHelper viewHelper) {
        this.activity = activity;
        this.buttonViewId = buttonViewId;
        this.viewHelper = viewHelper;
        this.prefs = activity.getSharedPreferences(Util.PREFS, Context.MODE_PRIVATE);
    }

    public static void setBigQueryTracker(BigQueryTracker tracker) {
        bigQueryTracker = tracker;
    }

    public void setOnGridErrorCallback(OnGridErrorCallback callback) {
        errorCallback = callback;
    }

    public void setOnGridDownloadedCallback(OnGridDownloadedCallback callback) {
        downloadedCallback = callback;
    }

    public void setOnGridReadyCallback(OnGridReadyCallback callback) {
        readyCallback = callback;
    }

    public GridSetup getGridSetup() {
        return gridSetup;
    }

    public void gridCheck(boolean pushNotif) {
        gridCheck(pushNotif, GridRefreshReason.NONE, false);
    }

    /** Downloads the grid when none is stored, it is stale, a push came or force is set. */
    public void gridCheck(final boolean pushNotif, GridRefreshReason reason, boolean force) {
        final String stored = storedGrid();
        // Example: with the default one-hour refresh, a grid stored 30 minutes ago is fresh, so
        // only onGridReady runs, posted to the UI thread.
        if (!force && !pushNotif && stored != null && !isStale(stored)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (readyCallback != null) readyCallback.onGridReady();
                }
            });
            return;
        }
        // A check made while a download is running returns without any callback.
        if (downloading) return;
        downloading = true;
        // loadingStarted runs on the caller's thread, before the request starts.
        if (downloadedCallback != null) downloadedCallback.loadingStarted();
        final String url = FunNetworks.getGridUrl(activity);
        Logger.debug(TAG, "Grid check (" + reason + "): " + url);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String error;
                try {
                    RESTClient.Response response = RESTClient.get(url);
                    if (response.isOk()) {
                        store(new JSONObject(response.body));
                        // stored is the grid seen before the download, so isFirstInstall is true
                        // only when there was none.
                        finish(null, stored == null, pushNotif);
                        return;
                    }
                    // For a response that is not OK, the error text is the code, a space and the
                    // body, e.g. "500 " followed by the body.
                    error = response.code + " " + response.body;
                } catch (Exception e) {
                    // Network, parse and store failures all use the exception message;
                    // String.valueOf turns a null message into "null".
                    error = String.valueOf(e.getMessage());
                }
                finish(error, false, pushNotif);
            }
        });
    }

    public static String getGridHtmlUrl(Context context) {
        return gridValue(context, "gridHtmlUrl");
    }

    /** The update the grid names, or null; forClick asks for the link that the update view opens. */
    public static String getUpdateUrl(Context context, boolean forClick) {
        return gridValue(context, "updateUrl");
    }

    /** The grid's "adLabelViews" (a JSON object), or null. */
    public static String getAdLabelViews(Context context) {
        return gridValue(context, "adLabelViews");
    }

    private void finish(final String error, final boolean isFirstInstall, final boolean pushNotif) {
        // An error goes to BigQuery first, as group "grid", event "download-error", with the error
        // text as p1, and only then to the UI callbacks.
        if (error != null && bigQueryTracker != null) {
            bigQueryTracker.addEvent(new BigQueryEvent.Builder("grid", "download-error").setP1(error).build(activity), false);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared before the callbacks, so one of them can start the next check.
                downloading = false;
                if (error != null) {
                    if (errorCallback != null) errorCallback.onGridError(error);
                    return;
                }
                if (downloadedCallback != null) downloadedCallback.onGridDownloaded(isFirstInstall, pushNotif);
                // After a successful download, onGridReady follows onGridDownloaded.
                if (readyCallback != null) readyCallback.onGridReady();
            }
        });
    }

    private void store(JSONObject grid) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("jsonResponse", grid.toString());
        // The download time is what isStale measures against.
        editor.putLong("gridDownloadTime", System.currentTimeMillis());
        String reportingId = grid.optString("reportingId", null);
        // When the grid has no reportingId, the previously stored one is kept.
        if (reportingId != null) editor.putString("reportingId", reportingId);
        for (String key : STORED_ARRAYS) {
            JSONArray array = grid.optJSONArray(key);
            if (array != null) {
                editor.putString(key, array.toString());
            } else {
                editor.remove(key);
            }
        }
        editor.commit();
        // Runs after the commit, so the GDPR flag is worked out once the new grid is saved.
        ConsentTool.updateGdprCountry(activity);
    }

    private String storedGrid() {
        return prefs.getString("jsonResponse", null);
    }

    private boolean isStale(String grid) {
        long refreshSeconds;
        try {
            refreshSeconds = new JSONObject(grid).optLong("refreshSeconds", DEFAULT_REFRESH_SECONDS);
        } catch (Exception e) {
            // An unparsable stored grid counts as stale and is downloaded again.
            return true;
        }
        // Example: refreshSeconds 3600 makes the grid stale after 3,600,000 ms. With no saved
        // download time, 0 is used, which makes the grid stale.
        return System.currentTimeMillis() - prefs.getLong("gridDownloadTime", 0) > refreshSeconds * 1000;
    }

    private static String gridValue(Context context, String key) {
        try {
            String grid = Util.retrieveData(context, "jsonResponse");
            // An absent key or an unreadable grid gives null.
            return grid == null ? null : new JSONObject(grid).optString(key, null);
        } catch (Exception e) {
            return null;
        }
    }
}
