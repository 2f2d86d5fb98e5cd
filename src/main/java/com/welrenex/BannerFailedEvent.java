/*
 * An AdHandle event for a failed banner load, carrying its listener.
 */
package com.welrenex;

public class BannerFailedEvent implements AdHandle {

    public final StartAppBannerListener banner;

    public BannerFailedEvent(StartAppBannerListener banner) {

        this.banner = banner;
    }
}
