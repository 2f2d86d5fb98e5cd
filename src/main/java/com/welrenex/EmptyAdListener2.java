/*
 * Lifecycle callback for an AdViewController that ignores both shown and hidden events.
 */
package com.welrenex;

public class EmptyAdListener2 implements LifecycleCallbacks {
    public final AdViewController owner;

    public EmptyAdListener2(AdViewController adViewController) {
        this.owner = adViewController;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}
