/*
 * Start callback that, when invoked, registers the given zones as native views through
 * MintegralAdapter. It uses the parent listener's owner adapter, container and handler, and the
 * placement argument plays no part.
 */
package com.welrenex;

import java.util.List;

public class MintegralNativeStartCallback implements Callback2<Void, AdPlacement>
{
	public final MintegralNativeListener parent; 
	public final List zones;

	public MintegralNativeStartCallback(MintegralNativeListener parent,List zones) {
		this.parent = parent;
		this.zones = zones;
	}

	@Override
	public Void call(AdPlacement dz) {
		MintegralAdapter.getLogger().debug("onStart");
		MintegralNativeListener listener = parent;
		MintegralAdapter.registerNativeViews(listener.owner.adapter, zones, listener.container, listener.handler);
		return null;
	}
}
