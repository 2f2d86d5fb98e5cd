package com.welrenex;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.welrenex.android.context.module.admob.AdMobRefreshedBannerAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands each AdMob content ad of a native load to the waiting load. As the ad's start callback it
 * binds the provider's shared content view into the ad's container, unless the config ignores the
 * layout.
 */
public class AdMobContentAdListener implements NativeContentAd.OnContentAdLoadedListener, Callback2<Void, AdPlacement> {

	public final AdMobProvider provider;
	public final boolean ignoreLayout;
	public final Map<String, String> params;
	public final ValueHolder<EmptyMarker3> holder;
	public NativeContentAd contentAd;
	public NativeContentAdView contentAdView;
	public RelativeLayout layout;

	public AdMobContentAdListener(AdMobProvider provider, boolean ignoreLayout, Map<String, String> params, ValueHolder<EmptyMarker3> holder) {
		this.provider = provider;
		this.ignoreLayout = ignoreLayout;
		this.params = params;
		this.holder = holder;
	}

	@Override
	public void onContentAdLoaded(NativeContentAd ad) {
		contentAd = ad;
		layout = new RelativeLayout(AdMobProvider.getContext(provider));
		holder.push(new AdMobRefreshedBannerAd(System.currentTimeMillis(), this,
				new AdViewWrapper(AdMobProvider.getDeviceProfile(provider), layout),
				new ObservableStringMap(new HashMap<String, String>(params)), new LayoutPostingListener(this, layout), ad));
	}

	@Override
	public Void call(AdPlacement placement) {
		if (!ignoreLayout) {
			new ViewAttachRunnable(this).run();
		}
		return null;
	}
}
