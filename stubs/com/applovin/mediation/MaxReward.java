// Stand-in for the reward that AppLovin MAX grants for a watched rewarded ad.
package com.applovin.mediation;

public class MaxReward {
    public final String label;
    public final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
