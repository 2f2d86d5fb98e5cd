/*
 * Ad content listener that acts only on impressions: it logs the event and passes the placement to
 * the start callback stored on its AdRequestParams host, while start and dismiss do nothing.
 */
package com.welrenex;

public class PostImpressionListener2 implements AdContent {

	public final AdRequestParams host;
	
	public PostImpressionListener2(AdRequestParams host) {
		this.host = host;
	}

	@Override
	public void onStart(AdPlacement p) {
		
	}

	@Override
	public void onDismissed(AdPlacement p) {
		
	}

	@Override
	public void onImpression(AdPlacement p) {
		AdRequestParams.getLogger().d("post impresssion");
		AdRequestParams.getStartCallback(host).call(p);
	}

}
