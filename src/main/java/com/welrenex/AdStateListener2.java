/*
 * Forwards IronSource video session events to the owner's listener, each on the executor that
 * AdCallbackRouter gives for the presenter's owner. Completion, dismissal and start each reach the
 * listener at most once per instance, through their own sent flag; clicks are forwarded every
 * time.
 */
package com.welrenex;

public class AdStateListener2 implements IronSourceVideoAd.Session {

    public AdStateListener2(AdPresenter owner) {

        this.owner = owner;
        completionSent = false;
    }

    public final AdPresenter owner;

    public boolean completionSent;
    public boolean startSent;
    public boolean dismissSent;

    @Override
    public void videoCompleted(boolean success) {

        // A repeated completion is dropped even if its success value differs, so the first call's
        // value is the one delivered.
        if (completionSent)
            return;

        completionSent = true;
        AdCallbackRouter.getExecutor(owner.owner).execute(new VideoCompletedRunnable4(this, success));
    }

    @Override

    public void adClicked() {


        AdCallbackRouter.getExecutor(owner.owner).execute(() -> AdCallbackRouter.getListener(owner.owner).adClicked());
    }

    @Override

    public void adDismissed() {

        if (dismissSent)
            return;
        dismissSent = true;

        AdCallbackRouter.getExecutor(owner.owner).execute(new AdDismissNotifier2(this));
    }

    @Override
    public void videoStarted() {

        if (startSent)
            return;

        startSent = true;
        AdCallbackRouter.getExecutor(owner.owner).execute(new VideoStartNotifier2(this));
    }
}
