/*
 * Lifecycle callbacks that keep an AppLovin log reference and ignore shown and hidden events.
 */
package com.welrenex;

public class NoOpLifecycleListener implements LifecycleCallbacks {

    public final AppLovinLogs log;

    public NoOpLifecycleListener(AppLovinLogs lg) {
        log = lg;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

}
