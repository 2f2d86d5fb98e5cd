/*
 * Lifecycle callbacks that ignore both shown and hidden events; the Chartboost factory is only
 * held.
 */
package com.welrenex;

public class NoOpAdListener3 implements LifecycleCallbacks {

    public final ChartboostAdFactory listener;

    public NoOpAdListener3(ChartboostAdFactory listener) {
        this.listener = listener;
    }

    @Override
    public void onShown() {
        //nothing
    }

    @Override
    public void onHidden() {
        //nothing
    }
}
