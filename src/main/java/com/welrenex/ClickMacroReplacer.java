package com.welrenex;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Puts a tap's down and up coordinates, rounded to whole pixels, into click URLs. The macros are
 * named by the ad's params (CLICK_DOWN_X_PLACEHOLDER, CLICK_DOWN_Y_PLACEHOLDER,
 * CLICK_UP_X_PLACEHOLDER, CLICK_UP_Y_PLACEHOLDER), as PlaceholderReplacer's are; a macro without a
 * name, or without a point, stays as it is.
 */
public class ClickMacroReplacer {

	public final String downX;
	public final String downY;
	public final String upX;
	public final String upY;

	public ClickMacroReplacer(Map<String, String> params) {
		downX = params.get("CLICK_DOWN_X_PLACEHOLDER");
		downY = params.get("CLICK_DOWN_Y_PLACEHOLDER");
		upX = params.get("CLICK_UP_X_PLACEHOLDER");
		upY = params.get("CLICK_UP_Y_PLACEHOLDER");
	}

	public String replaceClickMacros(String url, PointF down, PointF up) {
		if (url == null) {
			return null;
		}
		if (down != null) {
			url = replace(replace(url, downX, down.x), downY, down.y);
		}
		if (up != null) {
			url = replace(replace(url, upX, up.x), upY, up.y);
		}
		return url;
	}

	public Collection<String> replaceClickMacrosAll(Collection<String> urls, PointF down, PointF up) {
		Collection<String> replaced = new ArrayList<String>();
		for (String url : urls) {
			replaced.add(replaceClickMacros(url, down, up));
		}
		return replaced;
	}

	private static String replace(String url, String macro, float value) {
		return DateFormats.isBlank(macro) ? url : url.replace(macro, String.valueOf(Math.round(value)));
	}
}
