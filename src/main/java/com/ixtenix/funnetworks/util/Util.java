package com.ixtenix.funnetworks.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * Device identity, stored data and small checks shared by the fun-networks code. Downloaded data
 * (the grid response and what it carries) lives in the "prefs" preferences.
 */
public class Util {

    public static final String PREFS = "prefs";

    /** Guards the device id file, which the backup agent also copies. */
    public static final Object sDataLock = new Object();

    public static Thread mainThread;

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static String getUserAgent(Context context, String appName, String extra) {
        return appName + "/" + getVersionName(context) + " (Linux; Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ")" + (extra == null || extra.isEmpty() ? "" : " " + extra);
    }

    /** The device id kept in files/.uid: the one a restore left in .uid-restored (TalkingBackupAgent), else made on first use. */
    public static String getUDID(Context context) {
        synchronized (sDataLock) {
            File file = new File(context.getFilesDir(), ".uid");
            if (!file.exists()) new File(context.getFilesDir(), ".uid-restored").renameTo(file);
            try {
                if (file.exists()) {
                    try (BufferedReader in = new BufferedReader(new FileReader(file))) {
                        String uid = in.readLine();
                        if (uid != null && !uid.isEmpty()) return uid;
                    }
                }
                String uid = UUID.randomUUID().toString();
                try (FileWriter out = new FileWriter(file)) {
                    out.write(uid);
                }
                return uid;
            } catch (IOException e) {
                Logger.error("Util", "Cannot read or write " + file, e);
                return null;
            }
        }
    }

    public static String getUniqueUserID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : getUDID(context);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The reporting id that the backend handed out with the grid, or null before the first grid. */
    public static String getReportingID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("reportingId", null);
    }

    public static void storeData(Context context, String key, String data) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, data).commit();
    }

    public static String retrieveData(Context context, String key) throws IOException {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    /** Reads the JSON stored under key into a cls object; null when nothing is stored. */
    public static <T> T JSONToObj(Context context, String key, Class<T> cls) throws IOException {
        String json = retrieveData(context, key);
        return json == null ? null : MAPPER.readValue(json, cls);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
