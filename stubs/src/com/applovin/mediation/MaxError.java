// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.applovin.mediation;

/** Why an ad failed; the stand-in never fails. */
public interface MaxError {
}
