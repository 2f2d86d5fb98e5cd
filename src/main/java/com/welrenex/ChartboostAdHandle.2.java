package com.welrenex;

/**
 * Holds the ChartboostAdFactory it was created with and adds no behaviour.
 */
public class ChartboostAdHandle implements AdHandle {
	
	public final ChartboostAdFactory target;
	
	public ChartboostAdHandle(ChartboostAdFactory chartboostManager) {
		this.target = chartboostManager;
	}

}
