package com.welrenex.sautils.android.publish.adsCommon;

/**
 * Who an ad request targets.
 */
public class SDKAdPreferences {

	public enum Gender {
		MALE, FEMALE
	}

	protected Gender gender;
	protected Integer age;

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	/**
	 * Throws NumberFormatException for an age that is not a number.
	 */
	public void setAge(String age) {
		this.age = Integer.valueOf(age);
	}
}
