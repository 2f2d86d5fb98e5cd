package com.welrenex;

/**
 * Logs the start of a Mintegral native ad; the native presenter builds its view.
 */
public class MintegralViewBuilder implements Callback2<Void, AdPlacement> {

	public final MintegralNativeListener2 owner;

	public MintegralViewBuilder(MintegralNativeListener2 owner) {
		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement placement) {
		MintegralAdapter.getLogger().debug("native start " + placement);
		return null;
	}
}
