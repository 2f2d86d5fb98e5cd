/*
 * Reward item with a fixed amount of 1 and type "reward", whatever notifier it was built for.
 */
package com.welrenex;

import com.google.android.gms.ads.reward.RewardItem;

public class RewardItemAdapter implements RewardItem {

    public final RewardNotifier owner;

    public RewardItemAdapter(RewardNotifier rewardNotifier) {
        owner = rewardNotifier;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "reward";
    }

}
