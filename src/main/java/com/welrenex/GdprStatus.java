package com.welrenex;

/**
 * Whether GDPR applies to the user, as the IAB consent key IABConsent_SubjectToGDPR stores it.
 */
public enum GdprStatus {
	CMPGDPRUnknown("-1"),
	CMPGDPRDisabled("0"),
	CMPGDPREnabled("1");

	public final String value;

	GdprStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/** The status stored as value; anything else is unknown. */
	public static GdprStatus fromValue(String value) {
		for (GdprStatus status : values()) {
			if (status.value.equals(value)) {
				return status;
			}
		}
		return CMPGDPRUnknown;
	}
}
