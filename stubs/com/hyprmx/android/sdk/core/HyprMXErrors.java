// Stand-in for the HyprMX SDK: why an ad could not be displayed.
package com.hyprmx.android.sdk.core;

public enum HyprMXErrors { DISPLAY_ERROR }
