package com.welrenex;

import java.io.File;

/**
 * The directories of one part of the SDK's stored data: its path, and its cache and queue beneath.
 */
public class AssetUtils {

	public final String path;
	public final String cachePath;
	public final String queuePath;

	public AssetUtils(String path) {
		this.path = path;
		this.cachePath = path + "/cache";
		this.queuePath = path + "/queue";
	}

	/** The directory at path in the app's files, made when missing. */
	public static File resolveFile(String path, DeviceInfo deviceInfo) {
		File directory = new File(deviceInfo.getContext().getFilesDir(), path);
		directory.mkdirs();
		return directory;
	}
}
