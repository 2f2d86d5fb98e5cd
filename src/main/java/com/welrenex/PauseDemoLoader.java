/*
 * Value source whose get loads the "pause_demo" asset through PostitialConfigLoader, using the
 * owner's context and false as the flag. An EncodingException is passed up to the caller.
 */
package com.welrenex;

public class PauseDemoLoader extends AbstractValueSource<EmptyMarker> {

	public final PostitialConfigLoader owner;

	public PauseDemoLoader(final PostitialConfigLoader inOwner) {
		owner = inOwner;
	}

	@Override
	public EmptyMarker get() throws EncodingException {
		return PostitialConfigLoader.loadAsset(PostitialConfigLoader.getContext(owner), "pause_demo", false);
	}

}
