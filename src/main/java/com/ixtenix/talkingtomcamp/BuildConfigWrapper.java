package com.ixtenix.talkingtomcamp;

/**
 * WARNING: This class might need to be edited if changes to BuildConfig are made. Make sure
 * changes are carried over.
 *
 */
public class BuildConfigWrapper {

  // vendor
  static String vendor = "google";

  public static String getVendor() {
    return vendor;
  }

  public static void setVendor(String v) {
      vendor = v;
  }

  // BUILD_TYPE
  public static String getBuildType() {
    return BuildConfig.BUILD_TYPE;
  }

  // DEBUG
  public static boolean getDebug() {
    return BuildConfig.DEBUG;
  }

  // RC
  public static boolean getRc() {
    return BuildConfig.RC;
  }

  // USE_CHINA
  public static boolean isChinaBuild() {
    return BuildConfig.USE_CHINA;
  }

  // USE_NATIVE_BILLING
  public static boolean useNativeBilling() {
    return BuildConfig.USE_NATIVE_BILLING;
  }
}
