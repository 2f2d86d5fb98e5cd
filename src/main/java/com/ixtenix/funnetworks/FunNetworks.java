/*
 * Keeps the app's identity for the backend in static fields set at start: package, version, device
 * id and URL prefixes. It builds the grid request URL from them, from device state and from query
 * parameters added at run time; body parameters collect in a JSON object. A country code comes
 * from a stored override, else the stored grid's "cc", else the device locale, and changing the
 * override refreshes the GDPR flag. Both URL getters pass through backendUrl, which checks the
 * marker file on every call.
 */
package com.ixtenix.funnetworks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ixtenix.funnetworks.consent.ConsentTool;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The app's identity towards the fun-networks backend and the grid request built from it. While
 * the developer-backend marker file exists, the backend hosts get a "dev-" prefix.
 */
public class FunNetworks {

    private static final String TAG = "FunNetworks";
    /**
     * Preferences key under Util.PREFS that holds the country code override.
     */
    private static final String COUNTRY_OVERRIDE = "countryCodeOverride";

    private static String packageName;
    private static String userAgent;
    private static boolean useUid;
    private static String udid;
    private static String version;
    private static String gridURLPrefix;
    private static String pingURLPrefix;
    private static String customGridParams;
    private static boolean iapu;
    /**
     * Insertion-ordered, so the extra query parameters appear in the URL in the order they were
     * first added. Adding a key again replaces its value in place. This map and gridBodyParameters
     * are each locked on themselves around every read and write.
     */
    private static final Map<String, String> gridQueryParameters = new LinkedHashMap<>();
    private static final JSONObject gridBodyParameters = new JSONObject();

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static void setUseUid(boolean use) {
        useUid = use;
    }

    public static void setUDID(String id) {
        udid = id;
    }

    public static void setVersion(String v) {
        version = v;
    }

    public static void setGridURLPrefix(String prefix) {
        gridURLPrefix = prefix;
    }

    /**
     * Inserts "dev-" before the host while the marker file exists; the stored prefix field itself
     * stays unchanged.
     */
    public static String getGridURLPrefix() {
        return backendUrl(gridURLPrefix);
    }

    public static void setPingURLPrefix(String prefix) {
        pingURLPrefix = prefix;
    }

    public static String getPingURLPrefix() {
        return backendUrl(pingURLPrefix);
    }

    public static void setCustomGridParams(String params) {
        customGridParams = params;
    }

    public static void setIapu(boolean purchased) {
        iapu = purchased;
    }

    /** The grid request: the prefix, the package, then the device and app values as query. */
    public static String getGridUrl(Context context) {
        // Without a prefix there is nothing to request, so the result is null.
        if (gridURLPrefix == null) return null;
        try {
            StringBuilder url = new StringBuilder(getGridURLPrefix()).append('/').append(packageName).append("/?");
            url.append("model=").append(encode(android.os.Build.MODEL));
            url.append("&os=").append(encode(android.os.Build.VERSION.RELEASE));
            url.append("&v=").append(encode(version));
            url.append("&appId=").append(encode(packageName));
            // ts is the current time in milliseconds, so each built URL differs.
            url.append("&ts=").append(System.currentTimeMillis());
            url.append("&lc=").append(encode(Locale.getDefault().getLanguage()));
            url.append("&wifi=").append(isWifi(context));
            // The offset is in minutes and includes daylight saving. A zone two hours ahead of UTC
            // gives 7,200,000 ms / 60000 = 120.
            url.append("&tzo=").append(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
            // udid is sent only after setUseUid(true) and only once a UDID is set.
            if (useUid && udid != null) url.append("&udid=").append(encode(udid));
            String reportingId = Util.getReportingID(context);
            if (reportingId != null) url.append("&rid=").append(encode(reportingId));
            url.append("&iapu=").append(iapu);
            // customGridParams is appended as given, without encoding, so it has to be a ready
            // query fragment such as "a=1&b=2".
            if (customGridParams != null) url.append('&').append(customGridParams);
            // Runtime parameters come last, with each key and value encoded.
            synchronized (gridQueryParameters) {
                for (Map.Entry<String, String> parameter : gridQueryParameters.entrySet()) {
                    url.append('&').append(encode(parameter.getKey())).append('=').append(encode(parameter.getValue()));
                }
            }
            return url.toString();
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "Cannot build the grid URL", e);
            return null;
        }
    }

    public static void addGridRequestQueryParameter(String key, String value) {
        synchronized (gridQueryParameters) {
            gridQueryParameters.put(key, value);
        }
    }

    /**
     * The values are kept for getCustomPostJSON. A pair that org.json rejects is logged and
     * skipped.
     */
    public static void addGridRequestBodyParameter(String key, String value) {
        synchronized (gridBodyParameters) {
            try {
                gridBodyParameters.put(key, value);
            } catch (JSONException e) {
                Logger.error(TAG, "Bad grid body parameter " + key, e);
            }
        }
    }

    /** The body parameters of the grid request, as a JSON object. */
    public static String getCustomPostJSON() {
        synchronized (gridBodyParameters) {
            return gridBodyParameters.toString();
        }
    }

    /** Overrides the country code; null or empty removes the override. */
    public static void setCountryCodeOverride(Context context, String countryCode) {
        // Writes go to the same preferences that isCountryCodeOverridden and getCC read.
        SharedPreferences.Editor editor = context.getSharedPreferences(Util.PREFS, Context.MODE_PRIVATE).edit();
        if (countryCode == null || countryCode.isEmpty()) {
            editor.remove(COUNTRY_OVERRIDE);
        } else {
            editor.putString(COUNTRY_OVERRIDE, countryCode);
        }
        // commit writes synchronously, so the GDPR update that follows, which reads through getCC,
        // already sees the new override or its removal.
        editor.commit();
        ConsentTool.updateGdprCountry(context);
    }

    public static boolean isCountryCodeOverridden(Context context) {
        return context.getSharedPreferences(Util.PREFS, Context.MODE_PRIVATE).contains(COUNTRY_OVERRIDE);
    }

    /** The overriding country code, else the one the backend assigned with the grid, else the device's. */
    public static String getCC(Context context) {
        // Precedence is the override first, then "cc" from the stored grid, then the default
        // locale's country, which can be empty.
        String override = context.getSharedPreferences(Util.PREFS, Context.MODE_PRIVATE).getString(COUNTRY_OVERRIDE, null);
        if (override != null) return override;
        try {
            String grid = Util.retrieveData(context, "jsonResponse");
            if (grid != null) {
                String cc = new JSONObject(grid).optString("cc", null);
                if (cc != null) return cc;
            }
        } catch (Exception e) {
            // A missing or unparsable stored grid falls through to the locale.
            Logger.warning(TAG, "No country code in the stored grid", e);
        }
        return Locale.getDefault().getCountry();
    }

    public static File getDevBackendMarker() {
        // The marker sits in the root of external storage; only whether it exists matters, not
        // what it contains.
        return new File(Environment.getExternalStorageDirectory(), ".funnetworks-dev-backend");
    }

    /** Creates or deletes the developer-backend marker; true when the marker now says enabled. */
    public static boolean setDevBackend(boolean enabled) {
        File marker = getDevBackendMarker();
        try {
            // Enabling returns true whether the file was just created or already existed.
            // Disabling returns true whether it was deleted or was never there. An I/O error while
            // creating returns false.
            return enabled ? marker.createNewFile() || marker.exists() : marker.delete() || !marker.exists();
        } catch (IOException e) {
            Logger.error(TAG, "Cannot create " + marker, e);
            return false;
        }
    }

    private static String backendUrl(String url) {
        if (url == null || !getDevBackendMarker().exists()) return url;
        int host = url.indexOf("://") + 3;
        return url.substring(0, host) + "dev-" + url.substring(host);
    }

    private static boolean isWifi(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, the answer is false.
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // A null value becomes an empty string, so the parameter is still sent as "key=".
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
