package com.welrenex;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/**
 * Render type 3: an MRAID ad built from its params. A request builds the ad into the display; the
 * ad is ready once its view is shown.
 */
public abstract class MraidBaseAd implements AdRenderer {
	public final Map<String, String> config;
	public PointF touchDown;
	public PointF touchUp;

	public MraidBaseAd(Map<String, String> config) {
		this.config = config;
	}

	public Map<String, String> getConfig() {
		return config;
	}

	public abstract Integer getAdUnitHeight();

	public abstract Integer getAdUnitWidth();

	public abstract void createMraidAd(AdDisplay callback) throws HighlanderException;

	public abstract void onViewShown();

	public abstract void destroy();

	/** The last touch on the ad's content, from its press to its release. */
	public void handleTouch(PointF down, PointF up) {
		touchDown = down;
		touchUp = up;
	}

	public PointF toPoint(View view, MotionEvent event) {
		return new PointF(event.getX(), event.getY());
	}

	@Override
	public void onRequest(AdDisplay display) throws HighlanderException {
		createMraidAd(display);
	}

	@Override
	public void onReady() {
		onViewShown();
	}
}
