/*
 * Forwards AppLovin click callbacks, after a debug log, to the static video listener held by
 * AppLovinAdSession.
 */
package com.welrenex;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public class AppLovinClickForwarder implements AppLovinAdClickListener {

	public final AppLovinShowTask host;

	public AppLovinClickForwarder(AppLovinShowTask host) {
		super();
		this.host = host;
	}

	@Override
	public void adClicked(final AppLovinAd arg0) {
		AppLovinAdSession.getLog().debug("applovin adClicked");

		SessionManager.SessionListener tmp = AppLovinAdSession.getVideoListener();

		// The listener is read once and may be null, in which case the click is dropped.
		if(tmp!=null){
			tmp.adClicked();
		}

	}
}
