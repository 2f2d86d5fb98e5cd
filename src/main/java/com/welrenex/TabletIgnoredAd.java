package com.welrenex;

/**
 * No ad: the config ignores tablets and this is one.
 */
public class TabletIgnoredAd implements AdHandle {

	public final AdProvider provider;

	public TabletIgnoredAd(AdProvider provider) {
		this.provider = provider;
	}
}
