/*
 * Relays interstitial controller events to the host's owner by posting one task per event on the
 * executor that AdCallbackRouter returns for that owner. The started, dismissed and completed
 * flags let ready, dismiss and result events through at most once per listener. Clicks are
 * forwarded every time. A dismiss also finishes the owner's activity right after its task is
 * queued.
 */
package com.welrenex;

public class AdEventListener2 implements InterstitialController.Listener {

    public final AdPresenter host;

    public boolean started;

    public boolean dismissed;

    public boolean completed;

    public AdEventListener2(final AdPresenter host) {
        this.host = host;
        this.completed = false;
    }

    @Override
    public void onResult(final boolean complete) {
        if (completed) {
            return;
        }
        completed = true;
        AdCallbackRouter.getExecutor(host.owner).execute(new CompletedTask(this, complete));
    }

    @Override
    public void adClicked() {
        AdCallbackRouter.getExecutor(host.owner).execute(new ClickedTask(this));
    }

    @Override
    public void adDismissed() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        AdCallbackRouter.getExecutor(host.owner).execute(new DismissedTask(this));
        AdCallbackRouter.getActivity(host.owner).finish();
    }

    @Override
    public void onReady() {
        if (started) {
            return;
        }
        started = true;
        AdCallbackRouter.getExecutor(host.owner).execute(new StartedTask(this));
    }
}
