package com.welrenex;

/**
 * Loads the "sound_demo" asset through the loader's context on every get.
 */
public class SoundDemoCallable extends AbstractValueSource<AssetFile> {
	public final PostitialConfigLoader loader;

	public SoundDemoCallable(PostitialConfigLoader loader) {
		this.loader = loader;
	}

	@Override
	public AssetFile get() throws EncodingException {
		return PostitialConfigLoader.loadAsset(PostitialConfigLoader.getContext(loader), "sound_demo", false);
	}
}
