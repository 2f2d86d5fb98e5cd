package com.welrenex;

/**
 * What kind of web content a UrlOverrideHandler serves.
 */
public enum MraidType {
	MRAID, URL_WEBVIEW, VAST
}
