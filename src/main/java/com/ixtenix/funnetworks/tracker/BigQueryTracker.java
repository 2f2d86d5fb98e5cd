/*
 * Holds events in memory and uploads them as one JSON array per send. addEvent only queues an
 * event. sendEventsToBackend takes the events that may go now, removes them from the queue and
 * posts them on a pool thread. A refused or failed upload puts the batch back at the front of the
 * queue, so the next send retries it. Each method that touches the queue is synchronized on the
 * tracker, including the requeue from the upload thread.
 */
package com.ixtenix.funnetworks.tracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.ixtenix.funnetworks.analytics.bigquery.BigQueryEvent;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.RESTClient;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues BigQuery events and uploads them to the backend in batches. An event added as wifi-only
 * waits until the device is on wifi; events that fail to upload stay queued.
 */
public class BigQueryTracker {

    private static final String TAG = "BigQueryTracker";
    static final String URL = "https://apps.gamestudio.example/rest/talkingFriends/v1/bigquery";
    /**
     * A send without asap waits until at least this many events are queued.
     */
    static final int BATCH_SIZE = 10;

    private final Context context;
    private final List<Queued> queue = new ArrayList<>();

    private static class Queued {
        final BigQueryEvent event;
        final boolean wifiOnly;

        Queued(BigQueryEvent event, boolean wifiOnly) {
            this.event = event;
            this.wifiOnly = wifiOnly;
        }
    }

    BigQueryTracker(Context context) {
        // Keeps the application context, so holding it does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public synchronized void addEvent(BigQueryEvent event, boolean wifiOnlyUpload) {
        queue.add(new Queued(event, wifiOnlyUpload));
    }

    /** Uploads when a batch is full. */
    public void sendEventsToBackend() {
        sendEventsToBackend(false);
    }

    /** Uploads the queued events now when asap, else only once a batch is full. */
    public synchronized void sendEventsToBackend(boolean asap) {
        // Example: with 4 events queued and asap false, it returns at once. With 10 queued while
        // off wifi, the wifi-only events stay behind.
        if (queue.isEmpty() || !asap && queue.size() < BATCH_SIZE) return;
        boolean onWifi = isOnWifi();
        final List<Queued> batch = new ArrayList<>();
        for (Queued queued : queue) {
            if (onWifi || !queued.wifiOnly) batch.add(queued);
        }
        // The events are removed before the upload starts, so a second send in the meantime cannot
        // post them twice.
        queue.removeAll(batch);
        // This happens when every queued event is wifi-only and the device is not on wifi.
        if (batch.isEmpty()) return;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JSONArray json = new JSONArray();
                // The JSON is built on the pool thread, outside the lock.
                for (Queued queued : batch) json.put(queued.event.toJSON());
                try {
                    RESTClient.Response response = RESTClient.post(URL, json.toString());
                    if (response.isOk()) return;
                    Logger.warning(TAG, "Upload refused: " + response.code);
                } catch (Exception e) {
                    Logger.warning(TAG, "Upload failed", e);
                }
                // Reached only when the upload was refused or threw.
                requeue(batch);
            }
        });
    }

    private synchronized void requeue(List<Queued> batch) {
        // Index 0 keeps the retried events ahead of events added while the upload ran.
        queue.addAll(0, batch);
    }

    private boolean isOnWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, or no active network, counts as not on wifi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
