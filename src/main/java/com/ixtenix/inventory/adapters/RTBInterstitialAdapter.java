/*
 * Loads an interstitial in two stages: a header-bidding request through RTBFetcher on a background
 * handler, then an ad request on the UI handler that carries the winning bid's targeting keys.
 * setup must run before fetch, because it creates the fetcher and both handlers. Load, show, click
 * and close events from the ad listener are forwarded to the superclass callbacks. Every load
 * failure in either stage is reported as NO_FILL.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.NonObfuscatable;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.ixtenix.inventory.utils.HandlerFactory;
import com.ixtenix.inventory.utils.s2s.DeviceSizeProvider;
import com.ixtenix.inventory.utils.s2s.DeviceSizeProviderImpl;

import java.util.Map;

import org.codehaus.jackson.JsonNode;

public class RTBInterstitialAdapter extends FullpageAdapter<RTBInterstitialAdapter.GridParams> {

    private final static String TAG = Logger.createTag(RTBInterstitialAdapter.class);

    private RTBFetcher rtbFetcher;
    /**
     * Background handler on which the blocking bid request runs.
     */
    private Handler hbFetchHendler;
    private Handler uiHandler;

    private PublisherInterstitialAd mInterstitial;

    public RTBInterstitialAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void setup(final Activity activity) {
        super.setup(activity);

        rtbFetcher = new RTBFetcher();

        hbFetchHendler = HandlerFactory.createHandler(getClass());
        uiHandler = HandlerFactory.createUiHandler();
    }

    @Override
    public void fetch(final Activity activity) {

        // Posted rather than run directly, because RTBFetcher.fetch blocks on network I/O.
        hbFetchHendler.post(new Runnable() {
            @Override
            public void run() {
                doHBFetch(activity);
            }
        });

    }

    /**
     * Runs on hbFetchHendler. The config is sized to the full screen of activity and is given the
     * floor price before it is sent.
     */
    private void doHBFetch(final Activity activity) {

        RTBConfig rtbConfig = RTBConfig.getRTBConfig(getHBExtension(), getAdType(), getFullScreenAdSize(activity));

        if (rtbConfig == null) {
            super.onAdLoadFailed(O7LoadStatus.NO_FILL);
            return;
        }

        rtbConfig.setHBFloorPrice(getHBFloorPrice());

        rtbFetcher.fetch(rtbConfig, new RTBFetcher.RTBResponseCallback() {
            @Override
            public void onFailedToLoad() {
                // Called on the background thread, and the failure is reported from there without
                // switching to the UI handler.
                Logger.warning(TAG, "RTBFetcher.onFailedToLoad()");
                RTBInterstitialAdapter.super.onAdLoadFailed(O7LoadStatus.NO_FILL);
            }

            @Override
            public void onLoaded(final JsonNode adData) {

                // Targeting extraction and the ad request move to the UI thread, where the ad
                // object is created and loaded.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doAdxRequest(activity, rtbFetcher.getTargetingParams(adData));
                    }
                });
            }
        });
    }

    /**
     * Builds and loads the interstitial from the bid targeting. A null map means the bid response
     * lacked the expected path, and it is reported as NO_FILL.
     */
    void doAdxRequest(Activity activity, Map<String, String> targetingParams) {

        if (targetingParams == null) {
            Logger.warning(TAG, "Targeting parameters are null");
            super.onAdLoadFailed(O7LoadStatus.NO_FILL);
            return;
        }

        mInterstitial = new PublisherInterstitialAd(activity);

				mInterstitial.setAdUnitId(getId());
    		// Listener events map onto adapter callbacks: opening counts as a successful show,
    		// leaving the application counts as a click, and closing is reported with false.
    		mInterstitial.setAdListener(new AdListener() {
			
			@Override
			public void onAdFailedToLoad(int errorCode) {

				Logger.debug(TAG, "onAdFailedToLoad, errorCode: %s", errorCode);

				RTBInterstitialAdapter.super.onAdLoadFailed(O7LoadStatus.NO_FILL);
			}

			@Override
			public void onAdLoaded() {

				Logger.debug(TAG, "onAdLoaded");
				RTBInterstitialAdapter.super.onAdLoadSuccess();
			}

			@Override
			public void onAdOpened() {

				Logger.debug(TAG, "onAdOpened");
				RTBInterstitialAdapter.super.onAdShowSuccess();
			}

			@Override
			public void onAdLeftApplication() {

				Logger.debug(TAG, "onAdLeftApplication");
				RTBInterstitialAdapter.super.onAdClicked();
			}

			@Override
			public void onAdClosed() {

				Logger.debug(TAG, "onAdClosed");
				RTBInterstitialAdapter.super.onAdClosed(false);
			}
			
    	});
    	
    	Bundle coppaBundle = new Bundle();

		PublisherAdRequest.Builder prBuilder = new PublisherAdRequest.Builder();

		// Each targeting pair becomes custom targeting; for example {k=v} adds key k with value v
		// to the request.
		for (Map.Entry<String, String> entry : targetingParams.entrySet()) {
			prBuilder.addCustomTargeting(entry.getKey(), entry.getValue());
		}		
		
		// setIBA is given the same bundle that is then attached to the request as AdMobExtras
		// network extras.
		AdxManager.setIBA(this, prBuilder, coppaBundle, getCoppaDynamic());
		prBuilder.addNetworkExtras(new AdMobExtras(coppaBundle));
		// In test mode the request is marked for the test device.
		if (isTestMode()) {
			AdxManager.addTestDeviceId(prBuilder);
		}
    	
    	mInterstitial.loadAd(prBuilder.build());
    }

    @Override
    public void show(Activity activity) {

			// If the ad has not finished loading, the show is reported as failed instead of
			// waiting.
			if (mInterstitial.isLoaded()) {
				mInterstitial.show();
			} else {
				super.onAdShowFail();
			}
			
    }

		/**
		 * Returns the same placement as getPlacementId; it is used as the ad unit ID.
		 */
		public String getId() {

				return getGridParams().placement;
		}

    /**
     * Builds an AdSize from the values of getScreenWidthLP and getScreenHeightLP.
     */
    private AdSize getFullScreenAdSize(Activity activity) {

        DeviceSizeProvider deviceSizeProvider = new DeviceSizeProviderImpl(activity.getApplicationContext());
        return new AdSize(deviceSizeProvider.getScreenWidthLP(), deviceSizeProvider.getScreenHeightLP());
    }

		@Override
		public String getPlacementId() {

			return getGridParams().placement;
		}

		@Override
		public boolean isForceIBAFilters() {

			String coppaDynamicString = getCoppaDynamic();

			// True only for the exact values "eval" or "none"; null or any other value gives
			// false.
			return coppaDynamicString != null && (coppaDynamicString.equals("eval") || coppaDynamicString.equals("none"));
		}

		@Override
		protected GridParams newGridParams() {

			return new GridParams();
		}


		public static class GridParams extends BaseAdapter.GridParams implements NonObfuscatable {

	    public String placement;

	    public GridParams() {
	    }

	    public GridParams(String placement) {
	    	
	      this.placement = placement;
	    }

	    @Override
	    protected String getParams() {
	        // For placement "abc" this yields "placement=abc"; a null placement gives
	        // "placement=null".
	        return "placement=" + placement;
	    }
		}
}
