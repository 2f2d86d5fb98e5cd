/*
 * Tests local reminders scheduled through libO7_CreateNotification, observed with Robolectric's
 * ShadowAlarmManager and the shadow NotificationManager. fire() hands an alarm's saved intent
 * straight to LocalReminderReceiver, so each test decides when an alarm goes off. The tests show
 * that a reminder becomes a notification only while the activity is paused. They also check that
 * erasing clears both alarms and shown notifications, and that the reboot receiver rearms only
 * reminders still in the future.
 */
package com.ixtenix.talkingtomcamp.localreminder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import host.Engine;

import com.ixtenix.talkingtomcamp.NativeLib;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LocalReminderTest {

    Engine<NativeLib> engine = new Engine<>(new NativeLib());
    Application app;
    ShadowAlarmManager alarms;
    NotificationManager notifications;

    @Before
    public void start() throws Exception {
        engine.start();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void stop() {
        engine.stop();
    }

    /**
     * Pulls the intent stored in the alarm's PendingIntent and delivers it directly. Firing an
     * alarm does not unschedule it.
     */
    void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        new LocalReminderReceiver().onReceive(app, intent);
    }

    @Test
    public void reminderShowsWhenTheGameIsAway() throws Exception {
        long before = System.currentTimeMillis();
        engine.call("libO7_CreateNotification", "camp", "Your tent is ready", "3600");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The delay argument is in seconds: 3600 must land between 3 600 000 ms after the start
        // time and 3 600 000 ms after now.
        assertTrue(alarm.triggerAtTime >= before + 3600_000 && alarm.triggerAtTime <= System.currentTimeMillis() + 3600_000);

        fire(alarm);
        // While the activity is resumed, a fired reminder shows nothing.
        assertEquals(0, shadowOf(notifications).size());
        engine.activity.pause();
        fire(alarm);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Your tent is ready", shown.extras.getString(Notification.EXTRA_TEXT));
        // The title comes out as "Camp", although the reminder was created with "camp".
        assertEquals("Camp", shown.extras.getString(Notification.EXTRA_TITLE));
        engine.activity.resume();
    }

    @Test
    public void eraseClearsAlarmsAndNotifications() throws Exception {
        engine.call("libO7_CreateNotification", "camp", "One", "3600");
        engine.call("libO7_CreateNotification", "camp", "Two", "7200");
        engine.activity.pause();
        fire(alarms.peekNextScheduledAlarm());
        // Both alarms remain scheduled after one has fired.
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(1, shadowOf(notifications).size());

        // A single call removes every scheduled alarm and every shown notification.
        engine.call("libO7_EraseAllNotifications");
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(0, shadowOf(notifications).size());
        engine.activity.resume();
    }

    @Test
    public void rebootRearmsOnlyFutureReminders() throws Exception {
        // One reminder is due 1 s ago and one 60 s ahead. The loop below then cancels every alarm,
        // leaving the reboot receiver to rearm them.
        LocalReminderReceiver.setReminder(app, "camp", "Past", System.currentTimeMillis() - 1000);
        LocalReminderReceiver.setReminder(app, "camp", "Future", System.currentTimeMillis() + 60_000);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        }

        new LocalReminderRebootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Only "Future" is rearmed, because its time has not yet passed.
        assertEquals(1, alarms.getScheduledAlarms().size());
        engine.activity.pause();
        fire(alarms.peekNextScheduledAlarm());
        assertEquals("Future", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        engine.activity.resume();
    }
}
