/* Stand-in for Google Mobile Ads: a reward. */
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
