/*
 * Callback that logs the placement being started through the Mobfox provider's logger, then
 * returns null.
 */
package com.welrenex;

public class StartingLogCallback implements Callback2<Void, AdPlacement> {

	public final MobfoxAdProvider provider;

	public StartingLogCallback(MobfoxAdProvider mobfoxAdProvider) {
		provider = mobfoxAdProvider;
	}

	@Override
	public Void call(AdPlacement ap) {
		MobfoxAdProvider.getLogger().debug("starting "+ap);
		return null;
	}

}
