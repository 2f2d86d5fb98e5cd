/*
 * Lifecycle callbacks bound to an ActivityHost; both the shown and hidden events do nothing.
 */
package com.welrenex;

public class QgAdEventsListener implements LifecycleCallbacks {
    public final ActivityHost listener;

    public QgAdEventsListener(ActivityHost listener) {
        this.listener = listener;
    }

    @Override
    public void onShown() {
    }



    @Override
    public void onHidden() {
    }
}
