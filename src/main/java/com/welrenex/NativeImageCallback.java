/*
 * Receives the outcome of downloading a native ad's icon and main image, stores the images on the
 * ad and reports the result through the main looper. A failed download posts
 * DownloadFailureNotifier. A finished download wraps each drawable with its URI and scale, then
 * posts AdFailedNotifier when both drawables are missing or ImageReadyNotifier otherwise.
 */
package com.welrenex;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class NativeImageCallback implements ImageDownloader.ImageLoadListener {
	public final AdLoaderHost ad;

	public final Uri iconUri;
	public final Double iconScale;
	public final Uri imageUri;
	public final Double imageScale;

	@Override
	public void onDownloadFailure() {
		Handler main = new SafeHandler(Looper.getMainLooper());
		main.post(new DownloadFailureNotifier(this));
	}

	@Override
	public void onDownloadSuccess(HashMap<String, Drawable> map) {

		// Both assets are set even when their drawable is absent from the map, and the images list
		// always holds exactly one entry.
		Drawable iconImage = map.get("icon_key");
        ad.setIcon(new NativeImageAsset(iconImage, iconUri, iconScale));

        Drawable image = map.get("image_key");
        List<NativeAd.Image> images = new ArrayList<NativeAd.Image>();
        images.add(new NativeImageAsset(image, imageUri, imageScale));
        ad.setImages(images);

		if (iconImage == null && image == null) {
			Handler main = new SafeHandler(Looper.getMainLooper());
			main.post(new AdFailedNotifier(this));
		} else {
			Handler main = new SafeHandler(Looper.getMainLooper());
			main.post(new ImageReadyNotifier(this));
		}
	}

}
