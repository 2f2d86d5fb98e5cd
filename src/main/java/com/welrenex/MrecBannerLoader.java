/*
 * Builds an Mrec banner request from a string parameter map and starts it on the UI thread. run
 * reads bid floor, gender, age, location and test-mode keys into AdPreferences, skipping values
 * that fail to parse, then creates the Mrec for the loader's current activity, sets an optional ad
 * tag and attaches a StartAppBannerListener. Finally it hands the view to MrecLoadRunnable on that
 * activity's UI thread.
 */
package com.welrenex;

import com.welrenex.sautils.android.publish.ads.banner.Mrec;
import com.welrenex.sautils.android.publish.adsCommon.SDKAdPreferences;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;

import java.util.HashMap;
import java.util.Map;

public class MrecBannerLoader implements Runnable {

	public final StartAppAdLoader loader;
	public final Map<String, String> params;
	public final ValueHolder adEventHolder;
	
	public MrecBannerLoader(StartAppAdLoader instanceImpl, Map<String, String> params, ValueHolder adEventHolder) {
		this.loader = instanceImpl;
		this.params = params;
		this.adEventHolder = adEventHolder;
	}

	@Override
	public void run() {
		StartAppAdLoader.getLogger().d("doing request");
		AdPreferences adPreferences = new AdPreferences();
		// A floor that doesn't parse, e.g. "abc", only logs a warning and leaves no minimum CPM;
		// Throwable is caught, so any failure inside setMinCpm is absorbed the same way.
		if (params.containsKey("RTB_BID_FLOOR")) {
			try {
				adPreferences.setMinCpm(Double.parseDouble(params.get("RTB_BID_FLOOR")));
			} catch (Throwable t) {
				StartAppAdLoader.getLogger().warn("couldn't parse min cpm " + params.get("RTB_BID_FLOOR"));
			}
		}

		if (params.containsKey("USER_DATA_GENDER")) {
			// Matching ignores case: "m" or "M" gives MALE, "f" or "F" gives FEMALE, and any other
			// value leaves gender unset.
			if (params.get("USER_DATA_GENDER").equalsIgnoreCase("m")) {
				adPreferences.setGender(SDKAdPreferences.Gender.MALE);
			} else if (params.get("USER_DATA_GENDER").equalsIgnoreCase("f")) {
				adPreferences.setGender(SDKAdPreferences.Gender.FEMALE);
			}
		}

		if (params.containsKey("USER_DATA_AGE")) {
			try {
				adPreferences.setAge(params.get("USER_DATA_AGE"));
			} catch (NumberFormatException e) {
				StartAppAdLoader.getLogger().error("error", e);
			}
		}

		// Coordinates apply only when GPS_FOUND is exactly "true", case-sensitive; each is parsed
		// on its own, so a bad latitude does not drop a good longitude.
		if ("true".equals(params.get("GPS_FOUND"))) {
			if (params.containsKey("GPS_LAT")) {
				try {
					adPreferences.setLatitude(Double.parseDouble(params.get("GPS_LAT")));
				} catch (NumberFormatException e) {
					StartAppAdLoader.getLogger().error("error", e);
				}
			}
			if (params.containsKey("GPS_LONG")) {
				try {
					adPreferences.setLongitude(Double.parseDouble(params.get("GPS_LONG")));
				} catch (NumberFormatException e) {
					StartAppAdLoader.getLogger().error("error", e);
				}
			}
		}

		if ("true".equals(params.get("STARTAPP_TEST_MODE"))) {
			adPreferences.setTestMode(true);
		}

		Mrec mrecView = new Mrec(StartAppAdLoader.getCurrentActivity(), adPreferences);

		if (params.get("STARTAPP_TAG_ID") != null) {
			mrecView.setAdTag(params.get("STARTAPP_TAG_ID"));
		}
		StartAppAdLoader.getLogger().d("bannerView =" + mrecView);
		StartAppAdLoader.getLogger().d("doing request 2");
		// The listener gets a copy of the map, so later changes to params do not reach it.
		final ObservableStringMap extraParams = new ObservableStringMap(new HashMap<String, String>(params));
		mrecView.setBannerListener(new StartAppBannerListener(this, mrecView, extraParams));

		// The Mrec is built on the calling thread, but MrecLoadRunnable runs on the activity's UI
		// thread.
		StartAppAdLoader.getCurrentActivity().runOnUiThread(new MrecLoadRunnable(this, mrecView));
	}

}
