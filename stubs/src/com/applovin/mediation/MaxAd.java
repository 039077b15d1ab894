// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.applovin.mediation;

/** An ad that a listener is told about. */
public interface MaxAd {
}
