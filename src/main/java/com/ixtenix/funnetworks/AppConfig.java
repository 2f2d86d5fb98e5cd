/*
 * Static build settings for the whole process: a debug flag, vendor and store group, plus a build
 * type kept as one of three integer codes.
 */
package com.ixtenix.funnetworks;

/** Build settings that the application hands to the fun-networks code at start. */
public class AppConfig {

    public static final int BUILD_TYPE_DEBUG = 0;
    public static final int BUILD_TYPE_RC = 1;
    public static final int BUILD_TYPE_RELEASE = 2;

    public static boolean DEBUG;
    public static String BUILD_VENDOR;
    public static String STORE_GROUP;

    private static int o7BuildType = BUILD_TYPE_RELEASE;

    /**
     * "debug" maps to BUILD_TYPE_DEBUG and "rc" to BUILD_TYPE_RC; any other string, null included,
     * maps to BUILD_TYPE_RELEASE, which is also the value before any call.
     */
    public static void setO7BuildType(String buildType) {
        o7BuildType = "debug".equals(buildType) ? BUILD_TYPE_DEBUG : "rc".equals(buildType) ? BUILD_TYPE_RC : BUILD_TYPE_RELEASE;
    }

    public static int getO7BuildType() {
        return o7BuildType;
    }
}
