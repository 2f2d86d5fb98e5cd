/*
 * Loads a header-bid banner in two steps. On the handler made in setup it builds an RTBConfig from
 * the grid's bidder url and floor price and asks RTBFetcher for a bid. When a bid arrives, its
 * targeting pairs are passed to uiHandler and put on an Ad Manager banner request for the grid's
 * placement. A missing bidder, a failed bid, null targeting or a failed ad load each end as a
 * no-fill report.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.ixtenix.inventory.utils.HandlerFactory;

import org.codehaus.jackson.JsonNode;

import java.util.Map;

/** Fetches an RTB bid, then loads an Ad Manager banner with the bid's targeting, as RTBInterstitialAdapter does. */
public class RTBBannerAdapter extends BannerAdapter<RTBInterstitialAdapter.GridParams> {

    private RTBFetcher rtbFetcher;
    private Handler hbFetchHandler;
    private Handler uiHandler;
    private PublisherAdView mBanner;

    public RTBBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void setup(Activity activity) {
        super.setup(activity);
        // The fetcher and both handlers are created here and only here, so fetch before setup
        // would meet null fields.
        rtbFetcher = new RTBFetcher();
        hbFetchHandler = HandlerFactory.createHandler(getClass());
        uiHandler = HandlerFactory.createUiHandler();
    }

    @Override
    public void fetch(final Activity activity) {
        // Bid work runs on hbFetchHandler rather than on the caller's thread; only the ad view
        // work goes to uiHandler.
        hbFetchHandler.post(new Runnable() {
            @Override
            public void run() {
                RTBConfig rtbConfig = RTBConfig.getRTBConfig(getHBExtension(), getAdType(), AdSize.BANNER);
                // An absent or empty hbExtension gives no config, which counts as no fill.
                if (rtbConfig == null) {
                    onAdLoadFailed(O7LoadStatus.NO_FILL);
                    return;
                }
                rtbConfig.setHBFloorPrice(getHBFloorPrice());
                rtbFetcher.fetch(rtbConfig, new RTBFetcher.RTBResponseCallback() {
                    @Override
                    public void onFailedToLoad() {
                        onAdLoadFailed(O7LoadStatus.NO_FILL);
                    }

                    @Override
                    public void onLoaded(final JsonNode adData) {
                        // The banner is built and loaded on uiHandler, not on the thread that
                        // delivered the bid.
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                doAdxRequest(activity, rtbFetcher.getTargetingParams(adData));
                            }
                        });
                    }
                });
            }
        });
    }

    private void doAdxRequest(Activity activity, Map<String, String> targetingParams) {
        // Null targeting from the fetcher is reported as no fill, and no view is built.
        if (targetingParams == null) {
            onAdLoadFailed(O7LoadStatus.NO_FILL);
            return;
        }
        mBanner = new PublisherAdView(activity);
        mBanner.setAdUnitId(getPlacementId());
        mBanner.setAdSizes(AdSize.BANNER);
        // A load failure with any error code is no fill, and leaving the app through the ad counts
        // as the click.
        mBanner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                onAdLoadFailed(O7LoadStatus.NO_FILL);
            }

            @Override
            public void onAdLoaded() {
                onAdLoadSuccess();
            }

            @Override
            public void onAdLeftApplication() {
                onAdClicked();
            }
        });
        Bundle extras = new Bundle();
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // Each bid key and value becomes one custom targeting pair on the Ad Manager request.
        for (Map.Entry<String, String> entry : targetingParams.entrySet()) {
            builder.addCustomTargeting(entry.getKey(), entry.getValue());
        }
        // setIBA receives the extras bundle before the next line wraps it in AdMobExtras, so
        // whatever it adds to extras goes out with the request.
        AdxManager.setIBA(this, builder, extras, getCoppaDynamic());
        builder.addNetworkExtras(new AdMobExtras(extras));
        if (isTestMode()) AdxManager.addTestDeviceId(builder);
        mBanner.loadAd(builder.build());
    }

    @Override
    public View getView() {
        // Null until doAdxRequest builds the banner for a bid.
        return mBanner;
    }

    @Override
    public String getPlacementId() {
        return getGridParams().placement;
    }

    @Override
    protected RTBInterstitialAdapter.GridParams newGridParams() {
        return new RTBInterstitialAdapter.GridParams();
    }
}
