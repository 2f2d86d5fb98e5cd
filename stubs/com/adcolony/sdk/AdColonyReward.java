// Stands in for AdColony's reward.
package com.adcolony.sdk;

public class AdColonyReward {

	final boolean success;

	AdColonyReward(boolean success) {
		this.success = success;
	}

	public boolean success() {
		return success;
	}
}
