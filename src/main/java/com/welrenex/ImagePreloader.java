package com.welrenex;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ImagePreloader {

	public static int cachedCount = 0;
	public static final Logger2 logger = LoggerFactory.getLogger(ImagePreloader.class);

	public static Logger2 getLogger() {
		return logger;
	}

	public static void preloadImages(Context context, List<String> urlList, final ImagePreloadCallback callback) {
		// Picasso fetches are asynchronous, so each fetch's callback reports: the last success
		// onImagesCached, a failure onCacheIncomplete. The counter is reset on every call.
		cachedCount = 0;
		for (String url : urlList) {
			Picasso.with(context).load(url).fetch(new PicassoCallback(callback, urlList.size()));
		}
		// An empty list reports onImagesCached immediately. A null callback skips both reports.
		if (urlList.isEmpty()) {
			if(callback!=null){
				callback.onImagesCached();
			}
		}
	}
	

	public static void loadImageInto(final ImageView view, final String url, final ImagePreloadCallback callback) {
		Picasso.with(view.getContext().getApplicationContext()).load(url).into(view, new ImageLoadCallback(url, callback));
	}

	public interface ImagePreloadCallback {
		void onImagesCached();

		void onCacheIncomplete();
	}

}
