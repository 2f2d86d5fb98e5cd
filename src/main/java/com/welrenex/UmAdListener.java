/*
 * Rewarded ad listener tied to a RewardedAdController; its click, shown, completed and dismissed
 * events all do nothing.
 */
package com.welrenex;

public class UmAdListener implements RewardedSessionizerCore.AdListener {

    public final RewardedAdController listener;

    public UmAdListener(RewardedAdController listener) {
        this.listener = listener;
    }

    @Override
    public void adClicked() {

    }

    @Override
    public void adShown() {

    }

    @Override
    public void adCompleted(boolean completed) {

    }

    @Override
    public void adDismissed() {

    }
}
