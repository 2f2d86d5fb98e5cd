/*
 * AdHandle that only keeps a reference to its ChartboostAdFactory.
 */
package com.welrenex;

public class ChartboostAdHandle implements AdHandle {

	public final ChartboostAdFactory target;

	public ChartboostAdHandle(ChartboostAdFactory target) {
		super();
		this.target = target;
	}
}
