/*
 * Lifecycle callbacks bound to an AppLovinAdSession; both the shown and hidden events do nothing.
 */
package com.welrenex;

public class HfAdEventsListener implements LifecycleCallbacks {
    public final AppLovinAdSession listener;

    public HfAdEventsListener(AppLovinAdSession listener) {
        this.listener = listener;
    }

    @Override
    public void onShown() {
    }



    @Override
    public void onHidden() {
    }
}
