package com.welrenex;

public class PostImpressionListener2 implements AdContent {

	public final ImpressionHost host;
	
	public PostImpressionListener2(ImpressionHost host) {
		this.host = host;
	}

	@Override
	public void onStart(AdPlacement p) {
		
	}

	@Override
	public void onDismissed(AdPlacement p) {
		
	}

	/**
	 * Only the post-impression event is acted on; recorded and failed impressions are ignored.
	 */
	@Override
	public void onImpression(AdPlacement p) {
		ImpressionHost.getLogger().d("post impresssion");
		ImpressionHost.getTracker(host).trackImpression(p);
	}

}
