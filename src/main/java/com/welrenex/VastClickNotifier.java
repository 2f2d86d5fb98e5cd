/*
 * Runnable that reports a click to the listener AdEventDispatcher returns for ad.presenter.owner.
 */
package com.welrenex;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class VastClickNotifier implements Runnable {
    public final AdListenerImpl3 ad;

    @Override
    public void run() {
        AdEventDispatcher.getListener(ad.presenter.owner).adClicked();
    }
}
