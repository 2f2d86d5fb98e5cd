package com.ixtenix.funnetworks.push;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixtenix.funnetworks.ui.YesNoDialogCallback;
import com.ixtenix.funnetworks.ui.dialog.O7PushDialog;

/**
 * The push subscription. The answer is kept as "notifications" in the app's default preferences,
 * where the settings screen shows it.
 */
public class PushNotifications {

    private final Activity activity;

    public PushNotifications(Activity activity) {
        this.activity = activity;
    }

    /** A dialog asking to subscribe, or null when the user already is subscribed. */
    public Dialog checkSubscribeToPushNotifications(final YesNoDialogCallback callback) {
        final SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (prefs.getBoolean("notifications", false)) return null;
        return new O7PushDialog(activity, new YesNoDialogCallback() {
            @Override
            public void onYes() {
                prefs.edit().putBoolean("notifications", true).apply();
                callback.onYes();
            }

            @Override
            public void onNo() {
                prefs.edit().putBoolean("notifications", false).apply();
                callback.onNo();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}
