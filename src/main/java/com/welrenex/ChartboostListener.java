/*
 * Adapts Chartboost delegate callbacks for interstitials and rewarded videos onto the owning
 * ChartboostAdProvider. Cache callbacks only set the provider's loaded flag, and load-failure
 * callbacks only set its failed flag. Display, click, close, dismiss and complete callbacks
 * forward to the provider's listener, each first checking that it is not null, so events that
 * arrive while no listener is set are only logged. Every close or dismiss sends onResult(false)
 * followed by adDismissed. Each override calls super first, so the base delegate's behaviour still
 * runs.
 */
package com.welrenex;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartboostListener extends ChartboostDelegate {

    public final ChartboostAdProvider owner;

    public ChartboostListener(ChartboostAdProvider adProvider) {
        owner = adProvider;
    }


    @Override
    public void didCloseInterstitial(String location) {
        super.didCloseInterstitial(location);
        ChartboostAdProvider.getLogger().debug("chartboost didCloseInterstitial " + location);
        // Closing counts as skipped. Only didCompleteRewardedVideo reports a true result.
        if (ChartboostAdProvider.getListener(owner) != null) {
            ChartboostAdProvider.getListener(owner).onResult(false);
            ChartboostAdProvider.getListener(owner).adDismissed();
        }
    }

    /**
     * Interstitial and rewarded clicks both end in the same adClicked call, so the listener cannot
     * tell which ad type was clicked.
     */
    @Override
    public void didClickInterstitial(String location) {
        super.didClickInterstitial(location);
        ChartboostAdProvider.getLogger().debug("chartboost didClickInterstitial " + location);

        if (ChartboostAdProvider.getListener(owner) != null) {
            ChartboostAdProvider.getListener(owner).adClicked();
        }
    }

    /**
     * A rewarded video closed before completion gives the same false result and dismissal as an
     * interstitial close.
     */
    @Override
    public void didCloseRewardedVideo(String location) {
        super.didCloseRewardedVideo(location);
        ChartboostAdProvider.getLogger().debug("chartboost didCloseRewardedVideo " + location);

        if (ChartboostAdProvider.getListener(owner) != null) {
            ChartboostAdProvider.getListener(owner).onResult(false);
            ChartboostAdProvider.getListener(owner).adDismissed();
        }
    }


    @Override
    public void didClickRewardedVideo(String location) {
        super.didClickRewardedVideo(location);
        ChartboostAdProvider.getLogger().debug("chartboost didClickRewardedVideo " + location);

        if (ChartboostAdProvider.getListener(owner) != null) {
            ChartboostAdProvider.getListener(owner).adClicked();
        }
    }


    /**
     * Caching only sets the provider's loaded flag and makes no listener call, so readiness to
     * show must be read from the provider.
     */
    @Override
    public void didCacheRewardedVideo(String location) {
        super.didCacheRewardedVideo(location);
        ChartboostAdProvider.getLogger().debug("chartboost didCacheRewardedVideo " + location);

        ChartboostAdProvider.getLogger().debug("cached rewarded");
        ChartboostAdProvider.setLoaded(owner,true);

    }


    /**
     * The error must be non-null because name() is called on it. Only the provider's failed flag
     * records the failure; the listener is not told.
     */
    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        super.didFailToLoadInterstitial(location, error);
        ChartboostAdProvider.getLogger().debug("chartboost didFailToLoadInterstitial " + location);
        ChartboostAdProvider.getLogger().debug("didFailToLoadInterstitial " + error.name());
        ChartboostAdProvider.setFailed(owner,true);
    }

    /**
     * Dismissing a rewarded video is reported as unrewarded, like closing it.
     */
    @Override
    public void didDismissRewardedVideo(String location) {
        super.didDismissRewardedVideo(location);
        ChartboostAdProvider.getLogger().debug("chartboost didDismissRewardedVideo " + location);

        if (ChartboostAdProvider.getListener(owner) != null) {
            ChartboostAdProvider.getListener(owner).onResult(false);
            ChartboostAdProvider.getListener(owner).adDismissed();
        }
    }

    /**
     * Readiness reaches the listener when the rewarded video is displayed, not when it is cached.
     */
    @Override
    public void didDisplayRewardedVideo(String location) {
        super.didDisplayRewardedVideo(location);
        ChartboostAdProvider.getLogger().debug("chartboost didDisplayRewardedVideo " + location);


        if (ChartboostAdProvider.getListener(owner) != null) {
            // In this class, onReady is sent only for rewarded video.
            ChartboostAdProvider.getListener(owner).onReady();
        }
    }

    /**
     * The reward amount is neither logged nor passed on; only the fact of completion becomes the
     * result.
     */
    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        super.didCompleteRewardedVideo(location, reward);
        ChartboostAdProvider.getLogger().debug("chartboost didCompleteRewardedVideo " + location);
        if (ChartboostAdProvider.getListener(owner) != null) {
            // The result always comes before adDismissed, so the listener has it when it is
            // dismissed.
            ChartboostAdProvider.getListener(owner).onResult(true);
            ChartboostAdProvider.getListener(owner).adDismissed();
        }
    }

    /**
     * Rewarded failures set the same failed flag as interstitial failures, so the provider's flag
     * does not say which kind failed.
     */
    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        super.didFailToLoadRewardedVideo(location, error);
        ChartboostAdProvider.getLogger().debug("chartboost didFailToLoadRewardedVideo " + location);

        ChartboostAdProvider.getLogger().debug("failed rewarded " + error.name());
        ChartboostAdProvider.setFailed(owner,true);
    }

    /**
     * Interstitial caching sets the same loaded flag that rewarded caching sets.
     */
    @Override
    public void didCacheInterstitial(String location) {
        super.didCacheInterstitial(location);
        ChartboostAdProvider.getLogger().debug("cached interstitial");
        ChartboostAdProvider.setLoaded(owner, true);
    }

    /**
     * Interstitial dismissal is reported as unrewarded, exactly like didCloseInterstitial.
     */
    @Override
    public void didDismissInterstitial(String location) {
        super.didDismissInterstitial(location);
        ChartboostAdProvider.getLogger().debug("chartboost didDismissInterstitial " + location);

        if (ChartboostAdProvider.getListener(owner) != null) {
            ChartboostAdProvider.getListener(owner).onResult(false);
            ChartboostAdProvider.getListener(owner).adDismissed();
        }
    }

}
