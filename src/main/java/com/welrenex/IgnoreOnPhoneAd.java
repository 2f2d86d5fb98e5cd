/*
 * Ad handle that only keeps a reference to its InMobiAdProvider adapter.
 */
package com.welrenex;

public class IgnoreOnPhoneAd implements AdHandle {
    public final InMobiAdProvider adapter;

    public IgnoreOnPhoneAd(InMobiAdProvider adapter) {
        this.adapter = adapter;
    }
}
