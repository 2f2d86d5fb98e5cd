package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

import java.util.Map;

/**
 * One ad network's loader: loads an ad of the spec, blocking, or returns a marker.
 */
public interface AdProvider {

	EmptyMarker3 loadAd(AdSpec spec, Map<String, String> params);
}
