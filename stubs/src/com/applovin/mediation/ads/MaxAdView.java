// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A banner ad in a layout, shown as a plain grey strip. */
public class MaxAdView extends View {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Loads nothing, unlike the SDK.
     */
    public void loadAd() {
    }

    public void startAutoRefresh() {
    }

    public void destroy() {
    }
}
