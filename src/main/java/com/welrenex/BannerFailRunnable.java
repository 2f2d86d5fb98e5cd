/*
 * Runnable that reports a failed banner load to the listener held by the events object, always
 * with NETWORK_NO_FILL.
 */
package com.welrenex;

import com.mopub.mobileads.MoPubErrorCode;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class BannerFailRunnable implements Runnable {
    public final BannerAdEventsListener events;

    @Override
    public void run() {
        events.listener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
    }
}
