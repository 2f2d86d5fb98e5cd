/*
 * Manages downloaded video files in a cache directory, named after the package with a cycling
 * index. createCacheFile first takes the next index, which also sets up the directory, and then
 * downloads into the file for that index. writeCacheFile reads cacheDir, so it depends on
 * nextFileIndex having run first.
 */
package com.welrenex;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoCacheFiles {
	public static final Logger2 log = LoggerFactory
			.getLogger(VastAdController.class);

	/**
	 * Shared by every caller; it changes only inside the synchronized nextFileIndex.
	 */
	public static int fileIndex = 0;
	public static File cacheDir = null;

	public static File createCacheFile(Context context, String src, int limit)
			throws IOException {
		final int i = nextFileIndex(context, limit);
		return writeCacheFile(context, src, i);
	}

	public static File writeCacheFile(Context context, String src, int i)
			throws IOException {
		log.debug("VIDEOCACHE writeFile");
		final String ext;

		// The extension check ignores case, so a source ending in .MP4 still gets .mp4.
		if (src.toLowerCase().endsWith(".mp4")) {
			ext = ".mp4";
		} else {
			ext = "";
		}
		// For index 3 and an .mp4 source, the name is the package name followed by
		// -video-cache-file-3.mp4.
		final FileOutputStream fos = new FileOutputStream(new File(cacheDir,
				context.getPackageName() + "-video-cache-file-" + i + ext));
		final File ret = new File(cacheDir, context.getPackageName()
				+ "-video-cache-file-" + i + ext);
		UrlDownloader.download(fos, src);
		log.debug("VIDEOCACHE writeFile DONE");
		return ret;
	}

	public static synchronized int nextFileIndex(Context context, int limit) {
		log.debug("VIDEOCACHE doInit");
		// The directory is chosen once. External storage is used only with write permission on API
		// levels below 16; otherwise the app's cache directory is used. On that first choice,
		// everything already in it is deleted.
		if (cacheDir == null) {
			if (PermissionHelper.hasPermission(context,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
					&& Build.VERSION.SDK_INT < 16) {
				cacheDir = new File(Environment.getExternalStorageDirectory()
						.getPath() + "/imd/ads/videos");
			} else {
				cacheDir = new File(context.getCacheDir().getPath()
						+ "/imd/ads/videos");
			}
			deleteCache();
		}

		// Missing directories are created on every call, and the result of mkdirs is not checked.
		if (!cacheDir.exists() && !cacheDir.isDirectory()) {
			log.debug("VIDEOCACHE cacheDir.mkDirs");
			cacheDir.mkdirs();
		}

		// the index cycles from 1 up to limit
		if (fileIndex >= limit) {
			log.debug("VIDEOCACHE increment started over");
			fileIndex = 1;
		} else {
			// Starting from 0 with limit 3, the indexes go 1, 2, 3, 1, and so on. With a limit of
			// 1 or less, every call returns 1.
			fileIndex++;
		}
		return fileIndex;
	}

	public static boolean deleteCache() {
		log.debug("VIDEOCACHE deleteWHOLE");
		return deleteRecursively(cacheDir);
	}

	/**
	 * Deletes depth-first and stops at the first child that fails, returning false. A null file
	 * also gives false.
	 */
	public static boolean deleteRecursively(File dir) {
		log.debug("VIDEOCACHE delete " + dir);

		if (dir != null) {
			if (dir.isDirectory()) {
				String[] children = dir.list();
				for (int i = 0; i < children.length; i++) {
					boolean success = deleteRecursively(new File(dir,
							children[i]));
					if (!success) {
						return false;
					}
				}
			}
			dir.setWritable(true);
			boolean ret = dir.delete();
			if (!ret) {
				// A file that cannot be deleted now is scheduled for deletion when the JVM exits,
				// but the method still returns false.
				dir.deleteOnExit();
			}
			return ret;
		}
		return false;
	}

}
