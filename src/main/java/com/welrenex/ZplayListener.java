/*
 * Passes the playable-ad SDK's loading and playback callbacks to the session listener that
 * IronSourceAdController returns for the owning presenter's task, logging each callback. The
 * listener is looked up again on every callback, and each call is skipped when it is null. Video
 * start calls onSessionReady, video finish calls onSessionResult(false), and close calls
 * onSessionResult(true) and then adDismissed. A click on the landing page install button calls
 * adClicked. Errors and the incentive callback are only logged.
 */
package com.welrenex;

import com.playableads.PlayLoadingListener;

public class ZplayListener implements PlayLoadingListener {
    public final PlayableAdPresenter owner;

    @Override // com.playableads.PlayLoadingListener
    public void onAdsError(int i, String str) {
        IronSourceAdController.getLogger().debug("Zplay, onAdsError: errorCOde " + i + ", msg " + str);
    }

    @Override // com.playableads.PlayLoadingListener
    public void onAdClosed() {
        IronSourceAdController.getLogger().debug("Zplay, onAdClosed");
        AdSessionHolder3.AdSessionListener adListener = IronSourceAdController.getAdListener(owner.task);
        if (adListener != null) {
            // The result is reported before the dismissal, so the listener receives
            // onSessionResult(true) before adDismissed.
            adListener.onSessionResult(true);
            adListener.adDismissed();
        }
    }

    @Override // com.playableads.PlayLoadingListener
    public void onVideoStart() {
        IronSourceAdController.getLogger().debug("Zplay, onVideoStart");
        AdSessionHolder3.AdSessionListener adListener = IronSourceAdController.getAdListener(owner.task);
        if (adListener != null) {
            adListener.onSessionReady();
        }
    }

    @Override // com.playableads.PlayLoadingListener
    public void onVideoFinished() {
        IronSourceAdController.getLogger().debug("Zplay, onVideoFinished");
        AdSessionHolder3.AdSessionListener adListener = IronSourceAdController.getAdListener(owner.task);
        if (adListener != null) {
            // A finished video reports false, while onAdClosed reports true.
            adListener.onSessionResult(false);
        }
    }

    @Override // com.playableads.PlayLoadingListener
    public void onLandingPageInstallBtnClicked() {
        IronSourceAdController.getLogger().debug("Zplay, onLandingPageInstallBtnClicked");
        AdSessionHolder3.AdSessionListener adListener = IronSourceAdController.getAdListener(owner.task);
        if (adListener != null) {
            // Only the install button on the landing page counts as a click; other callbacks never
            // call adClicked.
            adListener.adClicked();
        }
    }

    public ZplayListener(PlayableAdPresenter playableAdPresenter) {
        this.owner = playableAdPresenter;
    }

    @Override // com.playableads.PlayLoadingListener
    public void playableAdsIncentive() {
        IronSourceAdController.getLogger().debug("Zplay, playableAdsIncentive");
    }
}
