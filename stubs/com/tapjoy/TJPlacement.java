// Stands in for Tapjoy's placement: content is ready once requested with a name over a connection; showing it shows the placeholder ad.
package com.tapjoy;

import adnetwork.Placeholder;

public class TJPlacement {

	final String name;
	final TJPlacementListener listener;
	final boolean limited;
	TJPlacementVideoListener videoListener;
	String mediationName;
	String adapterVersion;
	boolean ready;

	TJPlacement(String name, TJPlacementListener listener, boolean limited) {
		this.name = name;
		this.listener = listener;
		this.limited = limited;
	}

	public void setMediationName(String mediationName) {
		this.mediationName = mediationName;
	}

	public void setAdapterVersion(String adapterVersion) {
		this.adapterVersion = adapterVersion;
	}

	public void setVideoListener(TJPlacementVideoListener videoListener) {
		this.videoListener = videoListener;
	}

	public void requestContent() {
		Tapjoy.post(new Runnable() {
			@Override
			public void run() {
				if (name == null || name.isEmpty() || !(limited ? Tapjoy.limitedConnected : Tapjoy.connected)) {
					listener.onRequestFailure(TJPlacement.this, new TJError(-1, "no content for placement " + name));
					return;
				}
				ready = true;
				listener.onRequestSuccess(TJPlacement.this);
				listener.onContentReady(TJPlacement.this);
			}
		});
	}

	public boolean isContentReady() {
		return ready;
	}

	public boolean isContentAvailable() {
		return ready;
	}

	/** Shows the placeholder in the activity given to Tapjoy; closing it completes the video and earns one unit of currency. */
	public void showContent() {
		if (!ready || Tapjoy.activity == null) {
			return;
		}
		ready = false;
		Placeholder.show(Tapjoy.activity, new Runnable() {
			@Override
			public void run() {
				Tapjoy.balance++;
				if (videoListener != null) {
					videoListener.onVideoComplete(TJPlacement.this);
				}
				listener.onContentDismiss(TJPlacement.this);
			}
		});
		listener.onContentShow(this);
		if (videoListener != null) {
			videoListener.onVideoStart(this);
		}
	}
}
