// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/** A rewarded ad: once shown, the user is rewarded before it is hidden. */
public class MaxRewardedAd extends FullscreenAd<MaxRewardedAdListener> {
    private static final MaxReward REWARD = new MaxReward() {
        @Override
        public String getLabel() {
            return "diamonds";
        }

        @Override
        public int getAmount() {
            return 300;
        }
    };

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // New each call; SDK keeps one per unit.
        return new MaxRewardedAd();
    }

    @Override
    void onShown() {
        listener.onUserRewarded(AD, REWARD);
    }
}
