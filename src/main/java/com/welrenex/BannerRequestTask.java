/*
 * Turns a map of request parameters into StartApp ad preferences and builds a banner on the
 * current activity with them. The banner gets a listener that holds an observable copy of the
 * parameters. Showing the banner is posted to the activity's UI thread as the last step, after the
 * listener has been attached.
 */
package com.welrenex;

import com.welrenex.sautils.android.publish.ads.banner.Banner;
import com.welrenex.sautils.android.publish.adsCommon.SDKAdPreferences;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;

import java.util.HashMap;
import java.util.Map;

public class BannerRequestTask implements Runnable {

	public final Map params;
	public final StartAppAdLoader host;
    public final ObjectQueue listener;
	
	public BannerRequestTask(StartAppAdLoader host, Map params, ObjectQueue listener) {
		this.host = host;
		this.params = params;
        this.listener = listener;
	}

	@Override
	public void run() {
		StartAppAdLoader.getLogger().debug("doing request");
        AdPreferences adPreferences = new AdPreferences();
        // Values are read as Strings. A floor of "0.75" becomes a minimum CPM of 0.75; any
        // failure, including a non-String value, is logged as a warning and leaves no floor.
        if (params.containsKey("RTB_BID_FLOOR")) {
        	try{
        		adPreferences.setMinCpm(Double.parseDouble((String) params.get("RTB_BID_FLOOR")));
        	}catch (Throwable th) {
        		StartAppAdLoader.getLogger().warn("couldn't parse min cpm " + params.get("RTB_BID_FLOOR"));
			}
        }
        if (params.containsKey("USER_DATA_GENDER")) {
            // Only "m" or "f", in either case, set a gender; any other value leaves it unset.
            if (((String) params.get("USER_DATA_GENDER")).equalsIgnoreCase("m"))
                adPreferences.setGender(SDKAdPreferences.Gender.MALE);
            else if (((String) params.get("USER_DATA_GENDER")).equalsIgnoreCase("f"))
                adPreferences.setGender(SDKAdPreferences.Gender.FEMALE);
        }
        if (params.containsKey("USER_DATA_AGE")) {
        	try{
        		// The age string is passed on unparsed; a NumberFormatException from it is logged
        		// and the request goes on without an age.
        		adPreferences.setAge((String) params.get("USER_DATA_AGE"));
        	}catch(NumberFormatException err) {
        		StartAppAdLoader.getLogger().error("error", err);
        	}
        }
        // Coordinates count only when GPS_FOUND is exactly "true"; latitude and longitude are
        // parsed separately, so one bad value does not drop the other.
        if ("true".equals(params.get("GPS_FOUND"))) {
            if (params.containsKey("GPS_LAT"))
                try {
                    adPreferences.setLatitude(Double.parseDouble((String) params.get("GPS_LAT")));
                } catch (NumberFormatException err) {
                	StartAppAdLoader.getLogger().error("error", err);
                }
            if (params.containsKey("GPS_LONG"))
                try {
                    adPreferences.setLongitude(Double.parseDouble((String) params.get("GPS_LONG")));
                } catch (NumberFormatException err) {
                	StartAppAdLoader.getLogger().error("error", err);
                }
        }
        if ("true".equals(params.get("STARTAPP_TEST_MODE"))) {
            adPreferences.setTestMode(true);
        }

        final Banner bannerView = new Banner(StartAppAdLoader.getCurrentActivity(), adPreferences);

        if (params.get("STARTAPP_TAG_ID") != null) {
        	StartAppAdLoader.getLogger().debug("startapp setting tag ID " + (String) params.get("STARTAPP_TAG_ID"));
            bannerView.setAdTag((String) params.get("STARTAPP_TAG_ID"));
        }

        StartAppAdLoader.getLogger().debug("bannerView =" + bannerView);
        StartAppAdLoader.getLogger().debug("doing request 2");
        
        // A copy, so writes through the observable map leave the caller's params unchanged.
        final ObservableStringMap psm = new ObservableStringMap(new HashMap(params));
        
        bannerView.setBannerListener(new BannerAdListener(this, bannerView, psm));
        
        StartAppAdLoader.getCurrentActivity().runOnUiThread(new BannerShowTask(this, bannerView));
	}
}
