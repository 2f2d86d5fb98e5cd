/*
 * Supplies the AdConfig2 stored for a request, looked up in the module's store.
 */
package com.welrenex;

public class CachedAdLoader extends AbstractValueSource<AdConfig2> {
	public final CacheLookup loader;

	public CachedAdLoader(CacheLookup cacheLookup) {
		super();
		loader = cacheLookup;
	}

	@Override
	public AdConfig2 get() throws EncodingException {
		final AdConfig2 ret = ModuleLoader.getRc(loader.module).getStore()
				.find(String.valueOf(loader.request.getId()));

		// When nothing is stored under the id string, the lookup falls back to the name. For
		// example, id 42 is first looked up as "42". The result is null when neither key is found.
		if (ret == null) {
			return ModuleLoader.getRc(loader.module).getStore()
					.find(loader.request.getName());
		}

		return ret;
	}

}
