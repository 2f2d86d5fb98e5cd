/*
 * Runnable that ends the session AdEventDispatcher holds for ad and then releases it, in that
 * order.
 */
package com.welrenex;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class SessionFinisher implements Runnable {
    public final AdEventDispatcher ad;

    @Override
    public void run() {
        AdEventDispatcher.getSession(ad).end();
        AdEventDispatcher.getSession(ad).release();
    }
}
