package com.welrenex.imd;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import com.welrenex.AdDisplay;
import com.welrenex.AdListener2;
import com.welrenex.DeviceInfo;
import com.welrenex.PlaceholderReplacer;
import com.welrenex.VideoDoneScriptInjector;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The MRAID page's window.MraidInterface: the start and end of the page's video reach the ad's
 * display on the main thread; mraid.playVideo plays a video URL over the ad.
 */
public class MraidInterface {
	public final Handler handler;
	public final AdDisplay display;
	public final VideoDoneScriptInjector videoDoneInjector;

	public MraidInterface(Context context, DeviceInfo deviceInfo, AdDisplay display, Map<String, String> params,
			AdListener2 listener, VideoDoneScriptInjector videoDoneInjector, RelativeLayout container,
			ExecutorService executor, PlaceholderReplacer tracker) {
		this.handler = deviceInfo.getHandler();
		this.display = display;
		this.videoDoneInjector = videoDoneInjector;
	}

	@JavascriptInterface
	public void startVideo() {
		handler.post(() -> {
			display.onVideoStarted();
			videoDoneInjector.run();
		});
	}

	/** Plays a video URL in a web view over the ad. */
	@JavascriptInterface
	public void playVideo(String url) {
		videoDoneInjector.owner.playVideo(url);
	}

	@JavascriptInterface
	public void videoDone() {
		handler.post(() -> display.setSpecialCallbacks(true));
	}
}
