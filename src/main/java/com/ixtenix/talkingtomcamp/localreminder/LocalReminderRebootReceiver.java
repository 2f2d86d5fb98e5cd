package com.ixtenix.talkingtomcamp.localreminder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Receiver that restarts the reminders that should still be running
 * using alarm manager.
 * <p/>
 * It must be defined as a receiver in application manifest
 */
public class LocalReminderRebootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("prefs", Activity.MODE_PRIVATE);
        int intentId = prefs.getInt(LocalReminderReceiver.INTENT_ID, 0);
        // INTENT_ID holds the next unused reminder id, so slots 0 to intentId-1 may hold
        // reminders. Passing false re-arms only future ones, skips cleared slots and leaves the
        // counter unchanged.
        for (int i = 0; i < intentId; i++) {
            LocalReminderReceiver.setAlarm(context, i, false);
        }
    }
}
