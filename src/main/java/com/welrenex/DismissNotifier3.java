/*
 * Runnable that tells the dispatcher's listener, reached through the wrapped listener's host, that
 * the ad was dismissed.
 */
package com.welrenex;

public class DismissNotifier3 implements Runnable {

    public final AdEventListener4 listener;

    public DismissNotifier3(AdEventListener4 l) {
        listener = l;
    }

    @Override
    public void run() {
        AdEventDispatcher.getListener(listener.host.owner).adDismissed();
    }

}
