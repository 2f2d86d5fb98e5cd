package com.welrenex;

/**
 * Tells a solicited ad that its view made an impression.
 */
public class ResponseHandler {

	public final HighlanderProvider owner;
	public final AbstractParamsAd ad;

	public ResponseHandler(HighlanderProvider owner, AbstractParamsAd ad) {
		this.owner = owner;
		this.ad = ad;
	}

	public void track(AdPlacement placement) {
		HighlanderProvider.getLog().debug("impression as " + placement);
		ad.onReady();
	}
}
