package com.welrenex;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * An MRAID ad's web view client: URL loads go through the MRAID URL rules; a loaded page runs its
 * page-loaded expressions and script, drops the loading view and shows the ad that waited for it.
 */
public class MraidWebViewClient extends WebViewClient {
	public final MraidAd ad;
	public final AdDisplay display;
	public final UrlOverrideHandler urlHandler = new UrlOverrideHandler(MraidType.MRAID);
	public boolean shown;

	public MraidWebViewClient(MraidAd ad, AdDisplay display) {
		this.ad = ad;
		this.display = display;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return urlHandler.shouldOverrideUrlLoading(url, MraidAd.getContext(ad), view, null, ad.getConfig(), display,
				MraidAd.getImpressionTracker(ad), MraidAd.getParams(ad), MraidAd.getMraidListener(ad),
				MraidAd.getContainer(ad), MraidAd.getDensityHelper(ad), null, null);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		try {
			urlHandler.handlePageLoadedIdentifiers(ad.getConfig(), MraidAd.getHtmlContent(ad), MraidAd.getParams(ad));
			JavascriptInjector.inject(ad.getConfig().get("JAVASCRIPT_INJECTION_ON_PAGE_FINISHED"), view);
			if ("true".equals(ad.getConfig().get("CONSTRUCT_ON_SHOW"))) {
				MraidAd.getWebView(ad).removeView(MraidAd.getRootLayout(ad));
			} else if (!shown && (ad.getConfig().containsKey("JAVASCRIPT_INJECTION_ON_PAGE_FINISHED")
					|| "true".equals(ad.getConfig().get("CREATE_ON_LOADED")))) {
				shown = true;
				display.show(new AdViewWrapper(MraidAd.getDeviceInfo(ad), MraidAd.getContainer(ad)),
						MraidAd.getMraidBridge(ad), MraidAd.getImpressionTracker(ad));
			}
		} catch (Throwable t) {
			MraidAd.getLog().error("ERROR", t);
		}
	}
}
