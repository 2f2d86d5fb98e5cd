package com.welrenex;

import java.io.File;

public final class FileUtils {

	/**
	 * Deletes the file, or the directory with all it holds; true when nothing is left.
	 */
	public static boolean deleteRecursively(final File file) {
		if (file == null || !file.exists()) {
			return true;
		}
		final File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		return file.delete();
	}
}
