/*
 * Schedules one-shot local reminders and shows them when their alarm fires. setReminder saves a
 * message, swamp id and trigger time in the "prefs" file under keys that end in a slot number,
 * then calls setAlarm. setAlarm registers a wake-up alarm whose broadcast carries that slot and
 * moves the slot counter forward. When the alarm comes back, onReceive reads that slot's stored
 * text and passes a notification intent to PushHandler. The counter stored under INTENT_ID is
 * state shared by all methods: clearReminders empties and cancels every slot below it and then
 * resets it to 0.
 */
package com.ixtenix.talkingtomcamp.localreminder;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.ixtenix.funnetworks.push.PushHandler;
import com.mivefen.talkingtomcamp.MainActivity;
import com.ixtenix.talkingtomcamp.R;

/**
 * Local notification reminder receiver. Reminders are stored in preferences and
 * scheduled with alarm manager; when an alarm fires the stored reminder is shown.
 * <p/>
 *
 * LocalReminderRebootReceiver reschedules the stored reminders.
 */
public class LocalReminderReceiver extends BroadcastReceiver {

    private static final String TAG = LocalReminderReceiver.class.getSimpleName();
    /**
     * This key names the next-free-slot counter in prefs and also the extra that carries a slot in
     * alarm intents; the reboot receiver reads it too.
     */
    static final String INTENT_ID = "intentId";
    /**
     * Each prefix gets the slot number appended, so slot 3's trigger time is stored under
     * "reminderMiliseconds3".
     */
    private static final String REMINDER_SWAMP_ID = "reminderSwampId";
    private static final String REMINDER_MSG = "reminderText";
    private static final String REMINDER_TS = "reminderMiliseconds";

    @Override
    public void onReceive(Context context, Intent intent) {
        int intentId;
        // While the main activity reports itself visible, the alarm is dropped and no notification
        // is shown.
        if (MainActivity.isVisible()) {
            return;
        }

        if (intent.getExtras() == null) {
            return;
        }

        //display the stored reminder message
        intentId = intent.getExtras().getInt(INTENT_ID);


        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Returns null for a slot that clearReminders has emptied, so the "long" extra is then
        // null.
        String msg = prefs.getString(REMINDER_MSG + intentId, null);
        String swampId = prefs.getString(REMINDER_SWAMP_ID + intentId, null);

        Intent startIntent = new Intent();
        startIntent.putExtra("short", context.getString(R.string.app_name));
        startIntent.putExtra("long", msg);
        startIntent.putExtra("sound", "ttc_notification");
        startIntent.putExtra("icon", "push_message");
        startIntent.putExtra("swamp", swampId);
        startIntent.putExtra("intentId", intentId);
        startIntent.putExtra("group", "" + intentId);

        PushHandler.onMessage(context, startIntent, true);
    }

    public static void setAlarm(Context context, int intentId, boolean increment) {

        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A stored time of 0 means an empty slot, which is how clearReminders marks slots, so no
        // alarm is set for it.
        long reminderMilis = prefs.getLong(REMINDER_TS + intentId, 0);

        if (reminderMilis == 0) {
            return;
        }

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, LocalReminderReceiver.class);
        intent.putExtra(INTENT_ID, intentId);
        // The request code is the slot, so each slot has its own PendingIntent, and cancel removes
        // any earlier alarm for that slot before it is rescheduled.
        PendingIntent pending = PendingIntent.getBroadcast(context, intentId, intent, 0);
        alarmMgr.cancel(pending);

        // Only setReminder passes true: it schedules the alarm and moves the counter to slot+1 so
        // the next reminder gets a new slot. The reboot path passes false and only reschedules
        // times still in the future.
        if (increment) {

            // setExact only exists from API 19; older devices use set.
            if (Build.VERSION.SDK_INT < 19) {
                alarmMgr.set(AlarmManager.RTC_WAKEUP, reminderMilis, pending);
            } else {
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, reminderMilis, pending);
            }

            prefs.edit().putInt(INTENT_ID, intentId + 1).commit();
        } else {
            if (reminderMilis > System.currentTimeMillis()) {

                if (Build.VERSION.SDK_INT < 19) {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, reminderMilis, pending);
                } else {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, reminderMilis, pending);
                }
            }
        }
    }

    /**
     * The editor is committed after each slot, so during clearReminders every loop pass writes to
     * disk.
     */
    private static void storeToPreferences(SharedPreferences.Editor editor, int intentId, String swampId, String msg, long reminderMiliseconds) {
        editor.putString(REMINDER_MSG + intentId, msg);
        editor.putString(REMINDER_SWAMP_ID + intentId, swampId);
        editor.putLong(REMINDER_TS + intentId, reminderMiliseconds);
        editor.commit();
    }

    /**
     * For example, if the counter is 2, the reminder is stored in slot 2, an alarm is set for slot
     * 2, and the counter becomes 3.
     */
    public static void setReminder(Context context, String swampId, String msg, long reminderMiliseconds) {
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        int intentId = prefs.getInt(INTENT_ID, 0);

        //store reminder to settings
        SharedPreferences.Editor editor = prefs.edit();
        storeToPreferences(editor, intentId, swampId, msg, reminderMiliseconds);

        setAlarm(context, intentId, true);
    }

    public static void clearReminders(Context context) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        int maxIntentId = prefs.getInt(INTENT_ID, 0);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int i = 0; i < maxIntentId; i++) {

            //zero out storage
            storeToPreferences(editor, i, null, null, 0);

            // Intent equality ignores extras, so this matches setAlarm's PendingIntent through the
            // component and request code i.
            Intent intent = new Intent(context, LocalReminderReceiver.class);
            intent.putExtra(INTENT_ID, i);
            intent.putExtra("group", "" + i);

            //cancel the scheduled alarm
            PendingIntent pending = PendingIntent.getBroadcast(context, i, intent, 0);
            alarmMgr.cancel(pending);
        }

        //Clean notification center
        PushHandler.clearExpandedNotifications ( context );

        // After the reset, the next setReminder starts again at slot 0.
        editor.putInt(INTENT_ID, 0);
        editor.commit();
    }
}
