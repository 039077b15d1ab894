// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * A full-screen ad: a load always succeeds and is reported on the main looper, after loadAd()
 * returns; showing a loaded ad reports it displayed, then hidden, and it must be loaded again.
 */
public abstract class FullscreenAd<L extends MaxAdListener> {
    static final MaxAd AD = new MaxAd() {
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    L listener;
    private boolean ready;

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always succeeds here, unlike the SDK, whose loads can fail with onAdLoadFailed.
        handler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(AD);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdDisplayed(AD);
        onShown();
        listener.onAdHidden(AD);
    }

    /** What happens between displayed and hidden. */
    void onShown() {
    }
}
