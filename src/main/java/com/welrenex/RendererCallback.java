package com.welrenex;

/**
 * A web-view ad's display callbacks: the shown callback releases the player and its file and fires the close trackers.
 */
public class RendererCallback implements LifecycleCallbacks {

	public final WebViewAd owner;
	public final AdDisplay display;

	public RendererCallback(WebViewAd owner, AdDisplay display) {
		this.owner = owner;
		this.display = display;
	}

	@Override
	public void onShown() {
		AdStateListener player = (AdStateListener) WebViewAd.getAdLayout(owner).findViewById(ViewIds.VIDEO_VIEW);
		if (player != null) {
			player.release();
		}
		VideoCacheFiles.deleteRecursively(WebViewAd.getVideoFile(owner));
		TrackingClient.trackAll(new ImpressionContext(WebViewAd.getContext(owner)),
				WebViewAd.getImpressionTracker(owner).replaceAllPlaceholders(WebViewAd.getProperties(owner).getCloseUrls()));
		display.setEnabled(true);
	}

	@Override
	public void onHidden() {
		RenderHost.setCurrentView(WebViewAd.getAdLayout(owner));
	}
}
