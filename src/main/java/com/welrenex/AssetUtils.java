package com.welrenex;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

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

	/** Copies each of the app's assets in assetDir that directory does not hold yet into it. */
	public static void copyAssets(Context context, String assetDir, File directory) throws IOException {
		for (String name : context.getAssets().list(assetDir)) {
			File file = new File(directory, name);
			if (!file.exists()) {
				try (InputStream in = context.getAssets().open(assetDir + "/" + name)) {
					Files.copy(in, file.toPath());
				}
			}
		}
	}
}
