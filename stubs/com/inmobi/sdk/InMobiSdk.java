// Stand-in for the InMobi SDK's entry point: keeps the account and targeting it is given.
package com.inmobi.sdk;

import android.content.Context;
import android.location.Location;

import org.json.JSONObject;

public final class InMobiSdk {

	public enum Gender {
		MALE, FEMALE
	}

	static String accountId;
	static JSONObject consent;
	static Gender gender;
	static int age;
	static Location location;

	private InMobiSdk() {
	}

	/**
	 * Only records the account id. The context is ignored and, unlike the real SDK, nothing is
	 * initialized.
	 */
	public static void init(Context context, String accountId) {
		InMobiSdk.accountId = accountId;
	}

	public static void init(Context context, String accountId, JSONObject consent) {
		init(context, accountId);
		updateGDPRConsent(consent);
	}

	public static void updateGDPRConsent(JSONObject consent) {
		InMobiSdk.consent = consent;
	}

	public static void setGender(Gender gender) {
		InMobiSdk.gender = gender;
	}

	public static void setAge(int age) {
		InMobiSdk.age = age;
	}

	public static void setLocation(Location location) {
		InMobiSdk.location = location;
	}
}
