package com.welrenex;

import com.mopub.mobileads.MoPubView;

/**
 * Loads one MoPub banner on the main looper; its listener pushes the ad, or a failure marker, onto
 * results.
 */
public class MoPubBannerProvider implements Runnable {

	public static final Logger2 logger = LoggerFactory.getLogger(MoPubBannerProvider.class);

	public final MoPubAdProvider context;
	public final ValueHolder<EmptyMarker3> results;
	public final ObservableStringMap properties;

	public MoPubBannerProvider(MoPubAdProvider context, ValueHolder<EmptyMarker3> results, ObservableStringMap properties) {
		this.context = context;
		this.results = results;
		this.properties = properties;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	@Override
	public void run() {
		MoPubView banner = new MoPubView(MoPubAdProvider.getContext(context));
		banner.setAdUnitId(MoPubAdProvider.getAdUnitId(context));
		banner.setBannerAdListener(new MoPubBannerListener(this, properties));
		banner.loadAd();
	}
}
