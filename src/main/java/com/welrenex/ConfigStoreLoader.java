/*
 * Opens, for each placement key, a file-backed cache of serializable values in a directory of its
 * own, named from the key through FileKeyConverter.
 */
package com.welrenex;

import java.io.Serializable;

/**
 * Opens the properties of a placement key, kept under postitial-configuration/properties/.
 */
public class ConfigStoreLoader extends AbstractKeyCache<String, MutableCache<String, Serializable>> {

	public final DeviceInfo deviceInfo;

	public ConfigStoreLoader(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	@Override
	public MutableCache<String, Serializable> get(String key) throws EncodingException {
		String directory = "postitial-configuration/properties/" + new FileKeyConverter().convert(key);
		// Every get builds a new cache object, and CacheFactory.create also makes the directory
		// when it is missing.
		return CacheFactory.create(AssetUtils.resolveFile(new AssetUtils(directory).path, deviceInfo));
	}
}
