package com.welrenex;

/**
 * A rewarded ad's outcome, to be logged: the source, the ad type and when.
 */
public class AdRewardEvent extends SerializableValue {
	public static final long serialVersionUID = 1L;

	public final AdConfig2 source;
	public final int adType;
	public final long time;

	public AdRewardEvent(AdConfig2 source, int adType, long time, String key) {
		super(key);
		this.source = source;
		this.adType = adType;
		this.time = time;
	}
}
