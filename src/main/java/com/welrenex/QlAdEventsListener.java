/*
 * Lifecycle callbacks bound to a MobfoxAdProvider; both the shown and hidden events do nothing.
 */
package com.welrenex;

public class QlAdEventsListener implements LifecycleCallbacks {
    public final MobfoxAdProvider listener;

    public QlAdEventsListener(MobfoxAdProvider listener) {
        this.listener = listener;
    }

    @Override
    public void onShown() {
    }



    @Override
    public void onHidden() {
    }
}
