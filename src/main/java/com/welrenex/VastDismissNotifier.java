/*
 * Runnable that reports a dismissal to ad.host's ErrorReporter listener, with no null check.
 */
package com.welrenex;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class VastDismissNotifier implements Runnable {
    public final PropertyListener ad;

    @Override
    public void run() {
        ErrorReporter.getListener(ad.host).adDismissed();
    }
}
