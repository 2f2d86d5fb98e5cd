/*
 * Ad handle that only keeps a reference to the MintegralAdapter that made it.
 */
package com.welrenex;

public class BannerAdHolder implements AdHandle{

	public final MintegralAdapter holder;

	public BannerAdHolder(MintegralAdapter holder) {
		this.holder = holder;
	}

}
