/*
 * Initializes the InMobi SDK once, guarded by a shared skip flag, and then pushes location and
 * user profile values into it. SDK init with GDPR consent data runs only while InMobiAdProvider's
 * skip flag is false. The flag is set afterwards whether or not init succeeded, so later runs go
 * straight to the location and profile steps. Location comes from the owner's context and is set
 * only when a location permission is granted. Gender and age are read from the userData map as
 * strings.
 */
package com.welrenex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiInitTask implements Runnable {

	public final InMobiAdProvider owner;

	public final boolean gdprConsentAvailable;

	public final boolean gdprApplies;

	public final Activity activity;

	public final String accountId;

	public final Map userData;

	public InMobiInitTask(InMobiAdProvider owner, boolean gdprConsentAvailable,
			boolean gdprApplies, Activity activity, String accountId,
			Map userData) {
		this.owner = owner;
		this.gdprConsentAvailable = gdprConsentAvailable;
		this.gdprApplies = gdprApplies;
		this.activity = activity;
		this.accountId = accountId;
		this.userData = userData;
	}

	@Override
	public void run() {
		try {
			InMobiAdProvider.getLog().debug("doing init 2");
			if (!InMobiAdProvider.isSkipDelay()) {
				try {
					try {
						JSONObject consentObject;
						consentObject = new JSONObject();

						consentObject.put("gdpr_consent_available",
								gdprConsentAvailable);
						// The consent object carries the availability flag as a boolean and the
						// GDPR flag as the string "1" or "0".
						consentObject.put("gdpr", gdprApplies ? "1" : "0");
						InMobiSdk.init(activity, accountId, consentObject);
					} catch (JSONException jsonException) {
						// fall back to init without consent data
						InMobiAdProvider.getLog().error("ERROR", jsonException);
						InMobiSdk.init(activity, accountId);
					}
				} catch (Exception e) {
					InMobiAdProvider.getLog().error("ERROR", e);
				}
				// The flag is set even after a failed init, so this task does not retry init on
				// later runs.
				InMobiAdProvider.setSkipDelay(true);
			}
			try {
				LocationManager lm = (LocationManager) InMobiAdProvider
						.getContext(owner).getSystemService(
								Context.LOCATION_SERVICE);
				// Either fine or coarse permission is enough. Any error here is logged and does
				// not stop the profile steps that follow.
				if (PermissionHelper.checkSelfPermission(InMobiAdProvider.getContext(owner),
						Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
						|| PermissionHelper.checkSelfPermission(
								InMobiAdProvider.getContext(owner),
								Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					Location last = lm
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					InMobiSdk.setLocation(last);
				}
			} catch (Throwable t) {
				InMobiAdProvider.getLog().error("ERROR from getLocation(): ", t);
			}

			if (userData.containsKey("USER_DATA_GENDER")) {
				// Matching ignores case, so "M" and "m" both give MALE, and any other value leaves
				// gender unset. A value that is not a String throws ClassCastException; the outer
				// catch logs it, and the age step is then skipped.
				if (((String) userData.get("USER_DATA_GENDER")).equalsIgnoreCase("m")) {
					InMobiSdk.setGender(InMobiSdk.Gender.MALE);
				} else if (((String) userData.get("USER_DATA_GENDER")).equalsIgnoreCase(
						"f")) {
					InMobiSdk.setGender(InMobiSdk.Gender.FEMALE);
				}
			}
			if (userData.containsKey("USER_DATA_AGE")) {
				try {
					// A value of "25" sets age 25, while "abc" is logged and leaves age unset.
					InMobiSdk.setAge((Integer.parseInt((String) userData
							.get("USER_DATA_AGE"))));
				} catch (NumberFormatException e) {
					InMobiAdProvider.getLog().error("error", e);
				}
			}
		} catch (Exception x) {
			InMobiAdProvider.getLog().error("ERROR", x);
		}

	}
}
