/*
 * A Runnable whose run does nothing; it only keeps its BannerAdEventsListener.
 */
package com.welrenex;

public class EmptyRunnable2 implements Runnable {

    public EmptyRunnable2(BannerAdEventsListener presenter) {

        this.owner = presenter;
    }

    public final BannerAdEventsListener owner;

    @Override
    public void run() {

    }
}
