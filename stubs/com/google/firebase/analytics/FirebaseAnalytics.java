// Stand-in for Firebase Analytics (an analytics service is not rebuilt): it logs each event
// under "FirebaseAnalytics".
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    private FirebaseAnalytics() { }

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only logs here; nothing is sent.
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + params);
    }
}
