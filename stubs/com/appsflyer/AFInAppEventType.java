// Stand-in for AppsFlyer's in-app event names.
package com.appsflyer;

public final class AFInAppEventType {
    public static final String PURCHASE = "af_purchase";
    public static final String LEVEL_ACHIEVED = "af_level_achieved";
    public static final String AD_CLICK = "af_ad_click";

    private AFInAppEventType() { }
}
