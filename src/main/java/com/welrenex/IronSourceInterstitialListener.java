/*
 * Receives demand-only interstitial events for one IronSourceInitTask and logs each one through
 * IronSourceManager's logger. Every flag and listener lookup goes through IronSourceManager and is
 * keyed by the task's adapter, so several instances can run side by side without sharing state.
 * The instanceId argument is not consulted.
 */
package com.welrenex;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

/**
 * Only load failure, show failure, close and click change state or notify. Ready and opened events
 * are only logged.
 */
public class IronSourceInterstitialListener implements ISDemandOnlyInterstitialListener {

    /**
     * Its adapter field is the key for every IronSourceManager flag and listener lookup in this
     * class.
     */
    public final IronSourceInitTask adapter;

    public IronSourceInterstitialListener(IronSourceInitTask adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        IronSourceManager.getLogger().info("IRONSOURCE INSTANCED onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        // error must be non-null, because its message is read before the load-failed flag is set.
        IronSourceManager.getLogger().info("IRONSOURCE INSTANCED onInterstitialAdLoadFailed errorCode: " + error.getErrorMessage());
        IronSourceManager.setLoadFailed(adapter.adapter, true);
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        IronSourceManager.getLogger().info("IRONSOURCE INSTANCED onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        IronSourceManager.getLogger().info("IRONSOURCE INSTANCED onInterstitialAdClosed");
        SessionizerCore.AdListener listener = IronSourceManager.getAdListener(adapter.adapter);
        // No SessionizerCore listener may be registered for this adapter; in that case the close
        // is only logged.
        if (listener != null)
            listener.adDismissed();
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        IronSourceManager.getLogger().info("IRONSOURCE INSTANCED onInterstitialAdShowFailed");
        // A failed show is reported as a dismissal, the same signal a close sends, so the listener
        // does not wait for a close that will not come.
        SessionizerCore.AdListener listener = IronSourceManager.getAdListener(adapter.adapter);
        if (listener != null)
            listener.adDismissed();
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        IronSourceManager.getLogger().info("IRONSOURCE INSTANCED onInterstitialAdClicked");
        // A click does not dismiss the ad; only adClicked is forwarded.
        SessionizerCore.AdListener listener = IronSourceManager.getAdListener(adapter.adapter);
        if (listener != null)
            listener.adClicked();
    }
}
