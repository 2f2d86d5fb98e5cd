/*
 * Drives the page lifecycle of an ad web view for a RenderHost. When a page finishes loading, it
 * may start an Open Measurement ad session on the view, then applies the page-loaded identifiers,
 * runs the optional video-start and loading-view steps, and posts a follow-up task. URL navigation
 * goes to a UrlOverrideHandler built for MRAID web view URLs, which receives the host's context,
 * config, listeners and tracker.
 */
package com.welrenex;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iab.omid.library.iqzone.adsession.AdSession;
import com.iab.omid.library.iqzone.adsession.AdSessionConfiguration;
import com.iab.omid.library.iqzone.adsession.AdSessionContext;
import com.iab.omid.library.iqzone.adsession.Owner;

public class AdWebViewClient extends WebViewClient {
	
	public final RenderHost owner;
	public final ValueHolder session;
	public final AdDisplay videoListener;
	public final UrlOverrideHandler urlHandler = new UrlOverrideHandler(MraidType.URL_WEBVIEW);
	
	public AdWebViewClient(final RenderHost owner, final ValueHolder session, final AdDisplay videoListener) {
		this.owner = owner;
		this.session = session;
		this.videoListener = videoListener;
	}
	
	@Override
	public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		// A session is created at most once per host: only when measurement is enabled and none
		// exists yet, so later page loads reuse the first session.
		if(RenderHost.isOmEnabled(owner) && RenderHost.getAdSession(owner) == null) {	
	
			final Owner ownerX = Owner.NATIVE;
			try {
				final String customReferenceData = "";
				// Native is the impression owner, and no video-events owner is passed.
				final AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(ownerX, null, false);
				final AdSessionContext adSessionContext = AdSessionContext.createHtmlAdSessionContext(RenderHost.getOmsdkSettings(owner).getPartner(), view, customReferenceData);
				RenderHost.setAdSession(owner, AdSession.createAdSession(configuration, adSessionContext));
				// The web view is registered before start so that the session measures this view.
				RenderHost.getAdSession(owner).registerAdView(view);
				
				// A failure to find or register the close button is logged and ignored, so the
				// session still starts.
				try {
					if(CloseButtonHelper2.hasCloseButton((ViewGroup) view.getRootView())) {
						final View mCloseButton = view.getRootView().findViewById(ViewIds.closeButton);
						// The close button is added as a friendly obstruction so it is not counted
						// as covering the ad.
						RenderHost.getAdSession(owner).addFriendlyObstruction(mCloseButton); 
					}
				} catch (final Exception e) {
					RenderHost.getLogger().debug("vast couldn't get close button for omsdk");
				}
				
				RenderHost.getLogger().debug("DEBUG OMSDK adSession.start()");
				RenderHost.getAdSession(owner).start();
			} catch (final IllegalArgumentException e) {
				 e.printStackTrace();
			}
		}
		
		// Everything below is wrapped so that any Throwable is logged instead of escaping the
		// WebView callback.
		try{
			urlHandler.handlePageLoadedIdentifiers(owner.getConfig(), RenderHost.getIdentifiers(owner), RenderHost.getTracker(owner));
			// Config flags are compared with the string "true"; a missing key fails the test.
			if ("true".equals(owner.getConfig().get("VIDEO_CALLBACKS_SPECIAL"))) {
				videoListener.onVideoStarted();
			}
			
			RenderHost.getLogger().debug("onpagefinished");
			// When the ad is built on show, the loading view is removed from the parent layout
			// once the page is ready, but only if that layout exists.
			if ("true".equals(owner.getConfig().get("CONSTRUCT_ON_SHOW"))) {
				if (RenderHost.getParentLayout(owner) != null) {
					RenderHost.getParentLayout(owner).removeView(RenderHost.getLoadingView(owner));
				}
			}
			// A PageFinishedRunnable is posted with a 10 ms delay instead of running inline.
			new SafeHandler().postDelayed(new PageFinishedRunnable(this), 10L);
			
			
		} catch (final Throwable t) {
			RenderHost.getLogger().error("ERROR", t);
		}

	} 
	
	

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// Returning true tells the WebView not to load the URL itself; a UrlOverrideListener bound
		// to this client receives the handler's callbacks.
		return urlHandler.shouldOverrideUrlLoading(url, RenderHost.getContext(owner), view, session, owner.getConfig(), videoListener, RenderHost.getAdListener(owner), RenderHost.getTracker(owner), RenderHost.getRefreshCallback(owner), null, null, new UrlOverrideListener(this), null);
	}
}
