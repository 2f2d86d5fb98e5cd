/*
 * Value source that loads the postitial "close" asset through the config loader's context on every
 * get call.
 */
package com.welrenex;

public class CloseButtonLoader3 extends AbstractValueSource<EmptyMarker> {
	public final PostitialConfigLoader owner;

	public CloseButtonLoader3(PostitialConfigLoader owner) {
		this.owner = owner;
	}

	@Override
	public EmptyMarker get() throws EncodingException {
		return PostitialConfigLoader.loadAsset(PostitialConfigLoader.getContext(owner), "close", false);
	}
}
