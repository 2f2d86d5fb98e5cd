package com.ixtenix.funnetworks.tracker;

import android.content.Context;

import com.ixtenix.funnetworks.analytics.bigquery.BigQueryEvent;
import com.ixtenix.inventory.interfaces.O7EventLogger;

/**
 * Tracks the app's sessions as BigQuery events: one when a session starts, one with its length
 * when it ends, after which the queue is uploaded.
 */
public class EventTracker implements O7EventLogger {

    private final Context context;
    private final BigQueryTracker bqTracker;
    private long sessionStart;

    public EventTracker(Context context) {
        this.context = context.getApplicationContext();
        bqTracker = new BigQueryTracker(context);
    }

    public BigQueryTracker getBQTracker() {
        return bqTracker;
    }

    public void startSession() {
        sessionStart = System.currentTimeMillis();
        bqTracker.addEvent(new BigQueryEvent.Builder("app", "session-start").build(context), false);
        bqTracker.sendEventsToBackend();
    }

    public void endSession() {
        if (sessionStart == 0) return;
        bqTracker.addEvent(new BigQueryEvent.Builder("app", "session-end")
                .setElapsedTime(System.currentTimeMillis() - sessionStart).build(context), false);
        sessionStart = 0;
        bqTracker.sendEventsToBackend(true);
    }
}
