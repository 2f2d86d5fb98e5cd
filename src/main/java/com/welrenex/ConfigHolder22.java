package com.welrenex;

/**
 * No ad: the MobFox banner failed to load.
 */
public class ConfigHolder22 implements AdHandle {

	public final MobfoxBannerListener2 listener;

	public ConfigHolder22(MobfoxBannerListener2 listener) {
		this.listener = listener;
	}
}
