// Stand-in for the AppLovin MAX ad SDK (an ad service is not rebuilt): initialising it is
// what lets its ads load.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk() { }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        Log.i("AppLovinSdk", "mediation provider " + provider);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Initialises and calls the listener before returning; the real SDK initialises in the
     * background and calls back later.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context).initialized = true;
        Log.i("AppLovinSdk", "initialized");
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
