/*
 * Background step that caches the ad's video file and then posts player setup to the ad store's
 * handler. It reads MAX_VIDS, CLICK_URL_PROPERTY and ENDCARD_URL_PROPERTY from the owner's safe
 * params and stores the cache file on the owner. It then builds a centred wrap-content
 * RelativeLayout and hands it to PlayerSetupTask. File, URL and I/O failures are logged and
 * reported to errorCallback as HighlanderException.
 */
package com.welrenex;

import android.os.Looper;
import android.widget.RelativeLayout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class LoadMediaTask implements Runnable {

	public final String url;
	public final WebViewAd owner;
	public final AdDisplay errorCallback;

	public LoadMediaTask(final WebViewAd inOwner, final String inUrl, final AdDisplay inCallback) {
		url = inUrl;
		owner = inOwner;
		errorCallback = inCallback;
	}

	@Override
	public void run() {
		try {
			// A handler bound to the main looper is created here and passed on to PlayerSetupTask.
			final SafeHandler2 mHandler = new SafeHandler2(Looper.getMainLooper());

			final String maxS = (String) owner.getSafeParams().get("MAX_VIDS");

			// Without MAX_VIDS, 5 is the third argument to createCacheFile; a value of "3" would
			// pass 3 instead.
			int elms = 5;
			if (maxS != null) {
				elms = Integer.valueOf(maxS);
			}

			WebViewAd.setVideoFile(owner, VideoCacheFiles.createCacheFile(WebViewAd.getContext(owner), url, elms));

			final String pageUrl = (String) owner.getSafeParams().get("CLICK_URL_PROPERTY");

			// The end-card property value is carried as campaignId and passed in that position to
			// PlayerSetupTask.
			final String campaignId = (String) owner.getSafeParams().get("ENDCARD_URL_PROPERTY");
			final RelativeLayout.LayoutParams relLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			relLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

			final RelativeLayout rl = new RelativeLayout(WebViewAd.getContext(owner));
			rl.setLayoutParams(relLp);

			// Setup is posted rather than run here, so the view work happens on the ad store's
			// handler thread.
			WebViewAd.getAdStore(owner).getHandler().post(new PlayerSetupTask(this, pageUrl, mHandler, campaignId, rl, relLp));

		} catch (final FileNotFoundException e) {
			WebViewAd.getLogger().error("ERROR:", e);
			errorCallback.onError(new HighlanderException("FILE NOT FOUND", e));
		} catch (final MalformedURLException e) {
			WebViewAd.getLogger().error("ERROR:", e);
			errorCallback.onError(new HighlanderException("MalformedURLException", e));
		} catch (final IOException e) {
			WebViewAd.getLogger().error("ERROR:", e);
			errorCallback.onError(new HighlanderException("IOException", e));
		}
	}
}
