// Stand-in for an AppLovin MAX banner view: it loads only once the SDK is initialised, and a
// click on it is an ad click.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends View {
    private final MaxAd ad;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        ad = new MaxAd(adUnitId);
        setOnClickListener(view -> listener.onAdClicked(ad));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning; a MAX banner loads in the background and reports later.
     */
    public void loadAd() {
        if (!AppLovinSdk.getInstance(getContext()).isInitialized()) {
            listener.onAdLoadFailed(ad.getAdUnitId(), MaxInterstitialAd.NO_FILL);
            return;
        }
        Log.i("MaxAd", "banner loaded " + ad.getAdUnitId());
        listener.onAdLoaded(ad);
    }
}
