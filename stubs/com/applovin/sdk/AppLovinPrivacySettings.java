// Stand-in for AppLovin's privacy settings: it keeps the user's consent.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;

    private AppLovinPrivacySettings() { }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
        Log.i("AppLovinSdk", "user consent " + hasUserConsent);
    }
}
