/*
 * Holds one loaded ad: its view, callbacks, creation time, a provider and two separate copies of
 * the load parameters. One copy sits inside an observable map whose entries can change; the other
 * stays fixed and decides expiry.
 */
package com.welrenex;

import java.util.HashMap;
import java.util.Map;

public class LoadedAd3 implements AdContainer {
	public final static Logger2 LOG = LoggerFactory.getLogger(LoadedAd3.class);
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final long createdAt;
	public final AdView2 adView;
	public final Map<String, String> params;
	public final boolean cacheable;
	public ChartboostAdProvider loader;
	
	public LoadedAd3(long createdAt, final AdView2 adView, Map<String, String> params, LifecycleCallbacks listener, ChartboostAdProvider loader, final boolean cacheable) {
		this.cacheable = cacheable;
		this.loader = loader;
		this.listener = listener;
		// Each copy is made separately, so writes through propertyStates never change params, and
		// the caller's map is not shared with either.
		this.propertyStates = new ObservableStringMap(new HashMap<String, String>(params));
		this.adView = adView;
		this.createdAt = createdAt;
		this.params = new HashMap<String, String>(params);
	}
	
	
	
	@Override
	public AdView2 adView() {
		return adView;
	}

	@Override
	public boolean expires() {
		// An ad expires unless NOT_EXPIRING_AD is present in the original parameters; the value is
		// ignored, so even "false" turns expiry off.
		return !params.containsKey("NOT_EXPIRING_AD");
	}

	@Override
	public LifecycleCallbacks getListener() {
		return listener;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		// Builds a new TimestampedAd on each call, carrying the creation time rather than the time
		// of the call.
		return  new TimestampedAd(createdAt, new LoadedAdLoader(this));
	}

	@Override
	public ObservableStringMap getPropertyStates() {
		return propertyStates;
	}

	public ChartboostAdProvider getLoader() {
		return loader;
	}
	


}
