/*
 * Turns banner SDK callbacks into results pushed to the owning request task's listener. A loaded
 * banner becomes a BaseAdController wrapping the banner view, and a failure becomes a
 * BannerAdHandle. A click is only written into the shared string map.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.sautils.android.publish.ads.banner.Banner;
import com.welrenex.sautils.android.publish.ads.banner.BannerListener;

public class BannerAdListener implements BannerListener {
    public final BannerRequestTask owner;
	public final Banner banner;
	public final ObservableStringMap listener;
	public BannerAdListener(BannerRequestTask owner, Banner banner,
			ObservableStringMap listener) {
		this.owner=owner;
		this.banner=banner;
		this.listener=listener;
	}
	@Override
	public void onReceiveAd(View view) {
		StartAppAdLoader.getLogger().debug("startapp SDK onBannerLoaded");
        StartLoggingCallback callback = new StartLoggingCallback(owner.host);

       // The current wall-clock time in milliseconds becomes the controller's first argument.
       long cTime = System.currentTimeMillis();

       BaseAdController sac = new BaseAdController(
                   cTime,
                   callback, 
                   new AdViewWrapper(StartAppAdLoader.getHost(owner.host), banner),
                   listener, 
                   new ListenerAdapter(this));

			owner.listener.push(sac);

		
	}

	@Override
	public void onFailedToReceiveAd(View view) {
		StartAppAdLoader.getLogger().error("startApp onBannerFailed moPubErrorCode");
		owner.listener.push(new BannerAdHandle(this));
	}

	@Override
	public void onClick(View view) {
		// Nothing is pushed to the owner here; the click exists only as the string "true" under
		// AD_CLICKED.
		listener.put("AD_CLICKED", "true");
		
	}

}
