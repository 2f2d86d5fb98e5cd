package com.welrenex;

import com.iab.omid.library.iqzone.adsession.VerificationScriptResource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * OMSDK verifications: read from a JSON array of {vendorKey, verificationUrl, parameters} (the
 * AD_VERIFICATIONS param, or what VastParser found), and the param's not-executed trackers.
 */
public class VerificationParser {
	public static final Logger2 logger = LoggerFactory.getLogger(VerificationParser.class);

	/** Empty for null, blank or unreadable JSON. */
	public static List<OmsdkVerification> parse(String json) {
		List<OmsdkVerification> verifications = new ArrayList<OmsdkVerification>();
		if (json == null || json.trim().isEmpty()) {
			return verifications;
		}
		try {
			JSONArray array = new JSONArray(json.trim());
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				verifications.add(new OmsdkVerification(o.optString("vendorKey", null), o.optString("verificationUrl", null),
						o.optString("parameters", null)));
			}
		} catch (Exception e) {
			logger.debug("unreadable verifications: " + e);
		}
		return verifications;
	}

	/** The VERIFICATION_NOT_EXECUTED_URLS param's trackers (__DELIMITER__ between them). */
	public static Collection<String> parse(Map<String, String> params) {
		List<String> urls = new ArrayList<String>();
		TrackingUrlLists.addTrackUrls(params, "VERIFICATION_NOT_EXECUTED_URLS", urls);
		return urls;
	}

	/** Entries without a valid URL are left out. */
	public static List<VerificationScriptResource> toResources(Collection<OmsdkVerification> verifications) {
		List<VerificationScriptResource> resources = new ArrayList<VerificationScriptResource>();
		for (OmsdkVerification v : verifications) {
			try {
				URL url = new URL(v.getVerificationUrl());
				if (v.getVendorKey() == null || v.getVendorKey().isEmpty() || v.getParameters() == null) {
					resources.add(VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url));
				} else {
					resources.add(VerificationScriptResource.createVerificationScriptResourceWithParameters(v.getVendorKey(), url,
							v.getParameters()));
				}
			} catch (Exception e) {
				logger.debug("skipped verification " + v.getVerificationUrl() + ": " + e);
			}
		}
		return resources;
	}
}
