// Stand-in for the AppLovin ad sizes, in dp.
package com.applovin.sdk;

public class AppLovinAdSize {

    public static final AppLovinAdSize BANNER = new AppLovinAdSize(320, 50);
    public static final AppLovinAdSize MREC = new AppLovinAdSize(300, 250);

    public final int width;
    public final int height;

    private AppLovinAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
