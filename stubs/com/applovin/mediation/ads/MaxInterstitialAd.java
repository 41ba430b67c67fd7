// Stand-in for an AppLovin MAX full-screen interstitial (an ad service is not rebuilt): it loads
// only once the SDK is initialised, and a show plays it through and leaves it not ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    /** MAX's error code for a request that got no ad. */
    static final int NO_FILL = 204;

    final MaxAd ad;
    final Activity activity;
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.ad = new MaxAd(adUnitId);
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        if (!AppLovinSdk.getInstance(activity).isInitialized()) {
            listener.onAdLoadFailed(ad.getAdUnitId(), NO_FILL);
            return;
        }
        ready = true;
        listener.onAdLoaded(ad);
    }

    /**
     * Display and hidden both run inside this call; in MAX the ad takes its own screen, and hidden
     * comes when the player closes it.
     */
    public void showAd() {
        ready = false;
        Log.i("MaxAd", "showing " + ad.getAdUnitId());
        listener.onAdDisplayed(ad);
        play();
        listener.onAdHidden(ad);
    }

    /** What the player sees between display and close. */
    void play() {
    }
}
