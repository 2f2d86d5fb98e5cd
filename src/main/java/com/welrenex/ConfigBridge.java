/*
 * Holds an AdMobNativeAppInstallListener as an AdHandle and adds no behaviour of its own.
 */
package com.welrenex;

public class ConfigBridge implements AdHandle {
    public final AdMobNativeAppInstallListener target;

    public ConfigBridge(AdMobNativeAppInstallListener target) {
        this.target = target;
    }

}
