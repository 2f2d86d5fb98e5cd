// Stand-in for Ogury's reward of an opt-in video.
package io.presage.common.network.models;

public class RewardItem {
}
