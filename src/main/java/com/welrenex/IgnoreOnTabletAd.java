/*
 * Ad handle with no behaviour of its own; it only keeps its InMobi provider.
 */
package com.welrenex;

public class IgnoreOnTabletAd implements AdHandle {

    public final InMobiAdProvider owner;

    public IgnoreOnTabletAd(InMobiAdProvider owner) {
        this.owner = owner;
    }



}
