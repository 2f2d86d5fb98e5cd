// Stands in for AdColony's reward listener.
package com.adcolony.sdk;

public interface AdColonyRewardListener {

	void onReward(AdColonyReward reward);
}
