package com.welrenex;

public class PauseDemoLoader extends AbstractValueSource<EmptyMarker> {

	public final DemoConfigLoader owner;

	public PauseDemoLoader(final DemoConfigLoader inOwner) {
		owner = inOwner;
	}

	@Override
	public EmptyMarker get() throws EncodingException {
		// Loads the pause_demo asset through the owner's context.
		return DemoConfigLoader.loadAsset(DemoConfigLoader.getContext(owner), "pause_demo", false);
	}

}
