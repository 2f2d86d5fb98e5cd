/*
 * Runnable that reports an ad impression to ad.host's ErrorReporter listener, and skips it when no
 * listener is registered.
 */
package com.welrenex;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ImpressionNotifier4 implements Runnable {
    public final NativeAdPresenter ad;

    @Override
    public void run() {
        if (ErrorReporter.getListener(ad.host) != null) {
            ErrorReporter.getListener(ad.host).adImpression();
        }
    }
}
