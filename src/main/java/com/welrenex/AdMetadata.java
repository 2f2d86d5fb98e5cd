/*
 * Immutable settings for one ad unit: format, load cap, expiry, weight, sequence, priority,
 * network name and unit id. The raw JSON the values came from goes to SerializableValue.
 */
package com.welrenex;

import java.io.Serializable;

public class AdMetadata extends SerializableValue implements Serializable{
	/**
	 * Fixed serialVersionUID; previously serialized instances deserialize only while this value
	 * stays the same.
	 */
	public static final long serialVersionUID = 8188010184547701963L;
	public final String adUnitId;
	public final AdConfig2 adFormat;

	public final int priority;

	public final int weight;
	
	public final String networkName;
	public final int sequence;
	
	public final int maxLoads;

	public final long expiryTime;
	
	/**
	 * Argument order differs from field order: maxLoadCount is stored in maxLoads, and json goes
	 * only to the superclass. Callers must match positions carefully, since most arguments share
	 * the int type.
	 */
	public AdMetadata(AdConfig2 adFormat, int maxLoadCount, long expiryTime, int weight, int sequence, int priority, String networkName, String adUnitId, String json){
		super(json);
		this.adUnitId = adUnitId;
		this.priority = priority;
		this.networkName = networkName;
		this.weight = weight;
		this.adFormat = adFormat;
		this.expiryTime = expiryTime;
		this.sequence = sequence;
		this.maxLoads = maxLoadCount;
	}


	public int getSequence() {
		return sequence;
	}
	
	public String getNetworkName() {
		return networkName;
	}
	
	public int getWeight() {
		return weight;
	}
	
	public int getMaxLoads() {
		return maxLoads;
	}
	
	public int getPriority() {
		return priority;
	}
	
	public String getAdUnitId() {
		return adUnitId;
	}


	public long getExpiryTime() {
		return expiryTime;
	}


	public AdConfig2 getAdFormat() {
		return adFormat;
	}

}
