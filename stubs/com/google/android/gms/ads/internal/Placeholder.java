/* Part of the Google Mobile Ads and MoPub stand-ins: the placeholder ads they show, and the main looper they answer on. */
package com.google.android.gms.ads.internal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class Placeholder {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static View solid(Context context, View.OnClickListener onClick) {
        View view = new View(context);
        view.setBackgroundColor(Color.GRAY);
        view.setOnClickListener(onClick);
        return view;
    }

    /** A full-screen placeholder: a click on it reports onClick, closing it (back) reports onClosed. */
    public static Dialog fullScreen(Context context, View.OnClickListener onClick, final Runnable onClosed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(solid(context, onClick));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClosed.run();
            }
        });
        dialog.show();
        return dialog;
    }

    public static boolean isEmpty(String id) {
        return id == null || id.isEmpty();
    }
}
