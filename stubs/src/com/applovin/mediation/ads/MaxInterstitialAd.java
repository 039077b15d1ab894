// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxInterstitialAd extends FullscreenAd<MaxAdViewAdListener> {
    /**
     * Ignores both, unlike the SDK.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void destroy() {
        listener = null;
    }
}
