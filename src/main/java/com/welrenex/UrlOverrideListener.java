package com.welrenex;

/**
 * Counts leaving the ad for a store, a deep link or a launched URL as a click.
 */
public class UrlOverrideListener implements Callback2<Void, Object> {
	public final AdWebViewClient owner;

	public UrlOverrideListener(AdWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public Void call(Object input) {
		AdListener2 listener = RenderHost.getRefreshCallback(owner.owner);
		if (listener != null) {
			listener.adClicked();
		}
		return null;
	}
}
