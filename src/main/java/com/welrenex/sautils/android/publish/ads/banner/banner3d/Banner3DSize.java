/*
 * Gives each 3D banner size step its width and height, kept as one android.util.Size built once
 * per constant.
 */
package com.welrenex.sautils.android.publish.ads.banner.banner3d;

/**
 * The 3D banner's size steps, in dp.
 */
public class Banner3DSize {

	public enum Size {
		SMALL(320, 50), MEDIUM(468, 60), LARGE(728, 90);

		private final android.util.Size size;

		Size(int width, int height) {
			size = new android.util.Size(width, height);
		}

		public android.util.Size getSize() {
			return size;
		}
	}
}
