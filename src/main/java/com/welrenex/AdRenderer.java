package com.welrenex;

/**
 * Turns a solicited ad's params into a view and hands it to the AdDisplay.
 */
public interface AdRenderer {

	void onRequest(AdDisplay display) throws HighlanderException;

	void onReady();
}
