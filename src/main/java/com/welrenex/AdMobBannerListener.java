/*
 * Turns an AdMob banner's events into results pushed onto the shared ValueHolder. A failed load
 * pushes a ListenerHolderE, and a successful load pushes an AdMobRefreshedBannerAd that wraps the
 * AdView. A click is recorded in the tracker map under AD_CLICKED.
 */
package com.welrenex;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.welrenex.android.context.module.admob.AdMobRefreshedBannerAd;

public class AdMobBannerListener extends AdListener{
	public final AdMobProvider owner;
	public final ValueHolder queue;
	public final ObservableStringMap tracker;
	public final AdView adView;

	public AdMobBannerListener(AdMobProvider owner, ObservableStringMap tracker, ValueHolder queue, AdView adView){
		this.owner=owner;
		this.tracker = tracker;
		this.queue = queue;
		this.adView = adView;
	}

	@Override
	public void onAdClicked(){
		super.onAdClicked();
		// The value is stored as the string "true", so readers of the tracker get a string and not
		// a boolean.
		tracker.put("AD_CLICKED","true");
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(int error) {
		super.onAdFailedToLoad(error);
		AdMobProvider.getLogger().info("banner to load " + error);
		queue.push(new ListenerHolderE(this));
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();

        StartCallback2 callback = new StartCallback2(this);
        // The load time becomes the ad's timestamp. The wrapper also gets a start callback and a
        // refresh listener, both bound to this listener, and null as its last argument.
        long timestamp = System.currentTimeMillis();
        AdMobRefreshedBannerAd ad = new AdMobRefreshedBannerAd(
                timestamp, callback,
                new AdViewWrapper(AdMobProvider.getDeviceProfile(owner), adView),
                tracker, new RefreshedBannerListener(this), null);
        queue.push(ad);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}
}
