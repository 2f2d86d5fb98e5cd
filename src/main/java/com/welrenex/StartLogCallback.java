package com.welrenex;

public class StartLogCallback implements Callback2<Void,AdInstance> {

	public final HyperMxAdapter owner;

	public StartLogCallback(HyperMxAdapter cowner) {
		super();
		owner = cowner;
	}

	@Override
	public Void call(AdInstance instance) {
		HyperMxAdapter.getLogger().debug("starting " + instance);
		return null;
	}

}
