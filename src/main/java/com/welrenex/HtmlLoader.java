/*
 * Loads the render host's HTML into a WebView, choosing the path from two string flags in the host
 * config. With CONSTRUCT_ON_SHOW set to "true", it loads only when PRE_RENDER is also "true";
 * otherwise it loads straight into the host's WebView. In both paths, OM SDK script is injected
 * into the HTML first when the host has OM enabled. A missing or blank BASE_URL becomes a null
 * base URL before loading.
 */
package com.welrenex;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.iab.omid.library.iqzone.ScriptInjector;

public class HtmlLoader implements Callback2<Void, Void>{
	
	public final RenderHost owner;
	
	public HtmlLoader(final RenderHost ownerIn) {
		owner=ownerIn;
	}

	@Override
	public Void call(final Void input) {

		if ("true".equals(owner.getConfig().get("CONSTRUCT_ON_SHOW"))) {
			if ("true".equals(owner.getConfig().get("PRE_RENDER"))) {
				
				RenderHost.getLogger().debug("pre rendering");
				
				// JavaScript and a PreRenderClient are set on this local WebView. It receives the
				// HTML only when OM is off, while the OM path below loads into the host's WebView
				// instead.
				WebView mWebView =new WebView(RenderHost.getContext(owner));
				WebSettings settings =mWebView.getSettings();
				settings.setJavaScriptEnabled(true);
				mWebView.setWebViewClient(new PreRenderClient(this));
				
				String finalBase = (String)owner.getConfig().get("BASE_URL");
				// Whitespace-only values also count as blank: for example, " " trims to "" and
				// becomes null.
				if (finalBase == null  || finalBase.trim().equals("")) {
					finalBase = null;
				}
				
				AdSolicitor.logLong("finalBase ", RenderHost.getHtml(owner));

				if (RenderHost.isOmEnabled(owner)) {
					try {
						String LoadFinalHtml = ScriptInjector.injectScriptContentIntoHtml(RenderHost.getOmSdkJs(owner), RenderHost.getHtml(owner));
						RenderHost.getWebView(owner).loadDataWithBaseURL(finalBase, LoadFinalHtml, "text/html", "UTF-8", "");
					} catch (IllegalArgumentException | IllegalStateException e) {
						e.printStackTrace();
					}
				} else {
					mWebView.loadDataWithBaseURL(finalBase, RenderHost.getHtml(owner), "text/html", "UTF-8", null);
				}
			}
		} else {
			
			RenderHost.getLogger().debug("CONSTRUCT_ON_SHOW IS FALSE");
			
			String finalBase = (String)owner.getConfig().get("BASE_URL");
			// Same blank rule as the pre-render path, so a base URL of "  " is passed as null.
			if (finalBase == null  || finalBase.trim().equals("")) {
				finalBase = null;
			}
			
			AdSolicitor.logLong("finalBase ", RenderHost.getHtml(owner));

			if (RenderHost.isOmEnabled(owner)) {
				try {
					String LoadFinalHtml = ScriptInjector.injectScriptContentIntoHtml(RenderHost.getOmSdkJs(owner), RenderHost.getHtml(owner));
					RenderHost.getWebView(owner).loadDataWithBaseURL(finalBase, LoadFinalHtml, "text/html", "UTF-8", "");
				} catch (IllegalArgumentException | IllegalStateException e) {
					// Injection or loading errors on this path are logged through the host logger
					// rather than printed, and the method still returns normally.
					RenderHost.getLogger().error("ERROR with omsdk", e);
				}
			} else {
				RenderHost.getWebView(owner).loadDataWithBaseURL(finalBase, RenderHost.getHtml(owner), "text/html", "UTF-8", null);
			}
			
			
		}
		
		return (Void) null;
	}

	
	
	
}
