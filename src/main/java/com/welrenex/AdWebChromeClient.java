/*
 * A WebChromeClient with default behaviour that keeps a reference to its RenderHost.
 */
package com.welrenex;

import android.webkit.WebChromeClient;

public class AdWebChromeClient extends WebChromeClient {
	
	public final RenderHost owner;
	
	public AdWebChromeClient(final RenderHost owner) {
		super();
		this.owner = owner;
	}
}
