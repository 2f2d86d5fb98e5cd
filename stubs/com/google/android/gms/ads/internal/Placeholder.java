/*
 * Part of the Google Mobile Ads and MoPub stand-ins: the placeholder ads they show, the main looper they answer on, and
 * the custom events a run mediates ad units through.
 */
package com.google.android.gms.ads.internal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Placeholder {

    /**
     * Ad unit to the custom event that both networks load it through, as set up in their dashboards: the event's
     * class name and its parameter (for MoPub, the JSON object of its server extras).
     */
    public static final Map<String, String[]> customEvents = new ConcurrentHashMap<>();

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

    /** A new custom event of the class the ad unit is mapped to, built by its name; null when the unit is not mapped. */
    public static Object customEvent(String adUnitId) {
        String[] event = adUnitId == null ? null : customEvents.get(adUnitId);
        try {
            return event == null ? null : Class.forName(event[0]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no custom event " + event[0], e);
        }
    }

    public static String parameter(String adUnitId) {
        return customEvents.get(adUnitId)[1];
    }

    /** The mapped ad unit's parameter read as MoPub reads it: a JSON object of server extras. */
    public static Map<String, String> serverExtras(String adUnitId) {
        Map<String, String> extras = new HashMap<>();
        try {
            JSONObject json = new JSONObject(parameter(adUnitId));
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                extras.put(name, json.getString(name));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(parameter(adUnitId), e);
        }
        return extras;
    }
}
