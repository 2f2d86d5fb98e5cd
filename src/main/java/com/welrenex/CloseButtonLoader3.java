package com.welrenex;

/**
 * Loads the "close" asset from the owner's context, passing false as the last argument.
 */
public class CloseButtonLoader3 extends AbstractValueSource<EmptyMarker> {
	public final AdCloseSource owner;

	public CloseButtonLoader3(AdCloseSource owner) {
		this.owner = owner;
	}

	@Override
	public EmptyMarker get() throws EncodingException {
		return AdCloseSource.loadAsset(AdCloseSource.getContext(owner), "close", false);
	}
}
