/*
 * Writes each console message of the MRAID page to the ad's debug log, with its source, line and
 * text.
 */
package com.welrenex;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Logs what an MRAID page writes to its console.
 */
public class WebConsoleClient extends WebChromeClient {
	public final MraidAd owner;

	public WebConsoleClient(MraidAd owner) {
		this.owner = owner;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage message) {
		MraidAd.getLog().debug("console " + message.sourceId() + ":" + message.lineNumber() + " " + message.message());
		// Returning true marks the message as handled by this client.
		return true;
	}
}
