/*
 * Ad handle that only keeps a reference to the StartAppAdLoader that made it.
 */
package com.welrenex;

public class RewardAdHolder implements AdHandle{

	public final StartAppAdLoader holder;

	public RewardAdHolder(StartAppAdLoader holder) {
		this.holder = holder;
	}

}
