package com.welrenex;

/**
 * Loads the "archive_demo" asset through the loader's context on every get.
 */
public class ArchiveDemoLoader extends AbstractValueSource<AssetFile> {
	public final PostitialConfigLoader loader;

	public ArchiveDemoLoader(PostitialConfigLoader loader) {
		this.loader = loader;
	}

	@Override
	public AssetFile get() throws EncodingException {
		return PostitialConfigLoader.loadAsset(PostitialConfigLoader.getContext(loader), "archive_demo", false);
	}
}
