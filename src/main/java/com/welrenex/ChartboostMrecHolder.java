package com.welrenex;

/**
 * No ad: Chartboost serves no MREC.
 */
public class ChartboostMrecHolder implements AdHandle {

	public final ChartboostAdFactory owner;

	public ChartboostMrecHolder(ChartboostAdFactory owner) {
		this.owner = owner;
	}
}
