// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.applovin.mediation;

/** The callbacks of a full-screen ad. */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
