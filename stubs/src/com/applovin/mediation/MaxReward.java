// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.applovin.mediation;

/** What a rewarded ad gives the user. */
public interface MaxReward {
    String getLabel();

    int getAmount();
}
