// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
