package com.welrenex.sautils.android.publish.ads.offerwall;

/**
 * The loader an offer wall ad is built with.
 */
public class OfferWallLoader {
}
