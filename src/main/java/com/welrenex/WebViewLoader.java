/*
 * Builds a display web view for an MRAID ad when run, loads the given URL into it, and adds it to
 * the ad's container at full size, centred and on top of the other children. Any Throwable is
 * logged, and whatever steps already ran stay in place.
 */
package com.welrenex;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class WebViewLoader implements Runnable {
	public final String url;
	public final MraidAd owner;

	public WebViewLoader(MraidAd owner, final String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			// Each run replaces the ad's stored display web view with a new one built from the
			// ad's context.
			MraidAd.setDisplayWebView(owner, new WebView(MraidAd.getContext(owner)));

			MraidAd.getDisplayWebView(owner).setWebViewClient(new WebViewClient());
			// JavaScript, automatic window opening, plugins and autoplay without a user gesture
			// are all enabled for the loaded page.
			MraidAd.getDisplayWebView(owner).getSettings().setJavaScriptEnabled(true);
			MraidAd.getDisplayWebView(owner).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			MraidAd.getDisplayWebView(owner).getSettings().setPluginState(WebSettings.PluginState.ON);
			MraidAd.getDisplayWebView(owner).getSettings().setMediaPlaybackRequiresUserGesture(false);
			MraidAd.getDisplayWebView(owner).setWebChromeClient(new WebChromeClient());


			MraidAd.getDisplayWebView(owner).loadUrl(url);

			// Fill-parent size with a centring rule; updateViewLayout needs the view to be a child
			// already, so it is called after addView.
			final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
			adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			MraidAd.getContainer(owner).addView(MraidAd.getDisplayWebView(owner));
			MraidAd.getContainer(owner).updateViewLayout(MraidAd.getDisplayWebView(owner), adParams);
			// Brought to the front so it draws above any existing children of the container.
			MraidAd.getDisplayWebView(owner).bringToFront();


		} catch (Throwable t) {
			MraidAd.getLog().error("ERROR:", t);
		}
	}
}
