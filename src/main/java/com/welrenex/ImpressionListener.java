package com.welrenex;

/**
 * Forwards only impressions, to the host's notifier. Start and end are ignored.
 */
public class ImpressionListener implements AdContent{
	
	public final ImpressionHost holder;
	
	public ImpressionListener(final ImpressionHost holderIn) {
		holder=holderIn;
	}
	
	@Override
	public void onStart(final AdPlacement adPlacement) {
	}

	@Override
	public void onImpression(final AdPlacement adPlacement) {
		ImpressionHost.getLogger().debug("post impresssion");
		ImpressionHost.getNotifier(holder).onImpression(adPlacement);
	}

	@Override
	public void onDismissed(final AdPlacement adPlacement) {
	}

}
