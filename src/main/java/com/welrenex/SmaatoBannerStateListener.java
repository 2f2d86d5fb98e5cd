package com.welrenex;

import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;

/**
 * Records a banner click, as the landing page opens, in the ad's shared map.
 */
public class SmaatoBannerStateListener implements BannerStateListener {

	public final SmaatoBannerRequest owner;
	public final ObservableStringMap map;

	public SmaatoBannerStateListener(SmaatoBannerRequest owner, ObservableStringMap map) {
		this.owner = owner;
		this.map = map;
	}

	@Override
	public void onWillOpenLandingPage(BannerView banner) {
		SmaatoAdProvider.getLog().debug("smaato banner clicked");
		map.put("AD_CLICKED", "true");
	}

	@Override
	public void onWillCloseLandingPage(BannerView banner) {
	}
}
