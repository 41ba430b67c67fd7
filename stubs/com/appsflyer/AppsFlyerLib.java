// Stand-in for AppsFlyer, an attribution and analytics service that is not rebuilt: it keeps
// its key and listener, and logs under "AppsFlyer" what it is told.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() { }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        Log.i("AppsFlyer", "init " + devKey);
        return this;
    }

    public void startTracking(Application application) {
        Log.i("AppsFlyer", "startTracking " + devKey + " " + application.getPackageName());
    }

    /**
     * Only logs the event, sorted by key; AppsFlyer sends it to its servers.
     */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", "trackEvent " + eventName + " " + (eventValues == null ? "{}" : new TreeMap<>(eventValues)));
    }
}
