/*
 * Turns an incoming message intent into a system notification. onMessage stores the swamp in
 * preferences and finds the sound and icon from their resource names. On API 26 and later it also
 * sets up the notification channel. It builds a tap intent that reopens the app's launch activity.
 * The message's id serves both as the notification id and as the PendingIntent request code, so a
 * message with the same id replaces the earlier one and its tap intent.
 */
package com.ixtenix.funnetworks.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.ixtenix.funnetworks.util.Util;

/**
 * Shows push and reminder messages as notifications. The message intent carries the texts
 * ("short", "long"), the names of its sound (raw) and icon (drawable) resources, the "swamp" the
 * game opens on, and the notification's id ("intentId"). Tapping the notification starts the
 * app with "launchedViaNotification"; the swamp waits in the "prefs" preferences.
 */
public class PushHandler {

    /**
     * One channel id for every message. On API 26 and later the channel's name comes from each
     * message's short text.
     */
    static final String CHANNEL = "messages";

    public static void onMessage(Context context, Intent message, boolean local) {
        String text = message.getStringExtra("long");
        // A message without long text shows nothing and leaves the stored swamp unchanged.
        if (text == null) return;
        // commit writes synchronously, so the swamp is stored before the notification can be
        // tapped.
        context.getSharedPreferences(Util.PREFS, Context.MODE_PRIVATE).edit().putString("swamp", message.getStringExtra("swamp")).commit();

        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + message.getStringExtra("sound"));
        int icon = context.getResources().getIdentifier(message.getStringExtra("icon"), "drawable", context.getPackageName());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels exist from API 26 on; before that, the sound is set on the builder. Creating a
        // channel whose id already exists can update its name but not its sound.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL, message.getStringExtra("short"), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context).setSound(sound);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The current time in milliseconds goes with the tap intent as the
        // "launchedViaNotification" extra.
        launch.putExtra("launchedViaNotification", System.currentTimeMillis());
        // Defaults to 0 when the extra is missing, so all such messages share one notification.
        int id = message.getIntExtra("intentId", 0);
        builder.setSmallIcon(icon)
                .setContentTitle(message.getStringExtra("short"))
                .setContentText(text)
                .setGroup(message.getStringExtra("group"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        manager.notify(id, builder.build());
    }

    public static void clearExpandedNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
