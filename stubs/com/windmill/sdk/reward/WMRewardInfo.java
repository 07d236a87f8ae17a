/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. What a rewarded ad tells of its reward. */
package com.windmill.sdk.reward;

public class WMRewardInfo {
    private final boolean reward;

    public WMRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
