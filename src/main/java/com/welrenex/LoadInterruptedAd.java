/*
 * AdHandle that only stores the MintegralAdapter passed to its constructor.
 */
package com.welrenex;

public class LoadInterruptedAd implements AdHandle {
    public LoadInterruptedAd(MintegralAdapter owner) {
        this.owner = owner;
    }

    public final MintegralAdapter owner;
}
