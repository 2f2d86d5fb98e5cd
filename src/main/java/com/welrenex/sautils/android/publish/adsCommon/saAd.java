/*
 * Shows a loaded interstitial once, as an opaque dark grey view filling a TYPE_APPLICATION_OVERLAY
 * window. The loaded flag from Ad gates showAd and is cleared on show, so each successful load
 * allows one display. A click removes the window and reports adHidden to the display listener, if
 * there is one.
 */
package com.welrenex.sautils.android.publish.adsCommon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * The partner SDK's interstitial: shown as a full-screen view in its own window, hidden when
 * clicked or on Back.
 */
public class saAd extends Ad {

	static boolean splashDisabled;

	public saAd(Context context) {
		super(context);
	}

	public static void disableSplash() {
		splashDisabled = true;
	}

	public void loadAd(AdEventListener listener) {
		load(listener);
	}

	public void showAd() {
		showAd(null);
	}

	public void showAd(final AdDisplayListener listener) {
		if (!loaded) {
			return;
		}
		// Cleared before the window is added, so a second showAd without a new load returns at
		// once.
		loaded = false;
		final WindowManager windows = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		View view = new View(context);
		view.setBackgroundColor(Color.DKGRAY);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removing the click listener first keeps a quick second tap from removing a view
				// that is already gone.
				v.setOnClickListener(null);
				windows.removeView(v);
				if (listener != null) {
					listener.adHidden(saAd.this);
				}
			}
		});
		view.setOnKeyListener(adnetwork.Placeholder.BACK_CLOSES);
		windows.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0,
				PixelFormat.OPAQUE));
		if (listener != null) {
			listener.adDisplayed(this);
		}
	}
}
