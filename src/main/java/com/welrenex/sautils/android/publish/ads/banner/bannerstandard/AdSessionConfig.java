/*
 * Holds an impression owner and a video events owner, both of type d, and can report whether each
 * equals d.NATIVE or write both into a JSONObject. Instances come only from createConfig, which
 * refuses d.NONE as impression owner; the private constructor turns a null video events owner into
 * d.NONE.
 */
package com.welrenex.sautils.android.publish.ads.banner.bannerstandard;

import com.b.a.a.a.b.d;
import com.b.a.a.a.b_2;

import org.json.JSONObject;

public final class AdSessionConfig
{
    private final d impressionOwner;
    private final d videoEventsOwner;
    private final boolean isolateVerificationScripts;

    private AdSessionConfig(d impressionOwner, d videoEventsOwner)
    {
	this.impressionOwner = impressionOwner;

	if(videoEventsOwner == null)
	    this.videoEventsOwner = d.NONE;
	else
	    this.videoEventsOwner = videoEventsOwner;

	isolateVerificationScripts = false;
    }

    public static AdSessionConfig createConfig(d impressionOwner, d videoEventsOwner)
    {
	b_2.a(impressionOwner, "Impression owner is null");
	// A NONE impression owner is refused here, while a NONE or null video events owner is
	// accepted.
	if(impressionOwner.equals(d.NONE))
	    throw new IllegalArgumentException("Impression owner is none");

	return new AdSessionConfig(impressionOwner, videoEventsOwner);
    }

    public boolean isNativeImpressionOwner()
    {
	return d.NATIVE == impressionOwner;
    }

    public boolean isNativeVideoEventsOwner()
    {
	return d.NATIVE == videoEventsOwner;
    }

    public JSONObject toJson()
    {
	JSONObject json = new JSONObject();
	com.b.a.a.a.e.b.a(json, "impressionOwner", impressionOwner);
	com.b.a.a.a.e.b.a(json, "videoEventsOwner", videoEventsOwner);
	com.b.a.a.a.e.b.a(json, "isolateVerificationScripts", Boolean.FALSE);
	return json;
    }
}
