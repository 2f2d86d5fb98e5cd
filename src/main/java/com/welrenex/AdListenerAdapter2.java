/*
 * Turns interstitial callbacks into tasks run on the shared thread-pool executor. Loaded,
 * dismissed and failed events are each forwarded at most once per adapter, while clicks are
 * forwarded every time.
 */
package com.welrenex;

public class AdListenerAdapter2 implements InterstitialAdHolder.InterstitialCallback {


    public final AdPresenter owner;
    public boolean loadedNotified = false;
    public boolean failedNotified = false;
    public boolean dismissedNotified = false;

    public AdListenerAdapter2(AdPresenter owner) {
        this.owner = owner;
        loadedNotified = false;
    }

    @Override
    public void onLoaded(boolean loaded) {
        // The flag is set before the task is submitted, so a second onLoaded call on this adapter
        // is dropped even if its loaded value differs.
        if (this.loadedNotified) {
            return;
        }
        this.loadedNotified = true;
        ThreadPools.getInstance().getExecutor().execute(new LoadedRunnable(this, loaded));
    }

    @Override
    public void adClicked() {
        // Clicks have no flag, so each click submits its own ClickedRunnable.
        ThreadPools.getInstance().getExecutor().execute(new ClickedRunnable(this));
    }

    @Override
    public void adDismissed() {
        if (this.dismissedNotified) {
            return;
        }
        this.dismissedNotified = true;
        ThreadPools.getInstance().getExecutor().execute(new AdDismissRunnable2(this));
    }


    @Override
    public void onFailed() {
        if (this.failedNotified) {
            return;
        }
        this.failedNotified = true;
        ThreadPools.getInstance().getExecutor().execute(new FailedRunnable(this));
    }
}
