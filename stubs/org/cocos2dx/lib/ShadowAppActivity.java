// Stand-in for the game's native side (the engine's JNI): a Robolectric shadow that receives
// AppActivity's native calls and logs each one, with its arguments, under the tag "Game".
package org.cocos2dx.lib;

import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    private static void told(String call) {
        Log.i("Game", call);
    }

    @Implementation
    protected static void onLogin(boolean isSuccess) {
        told("onLogin(" + isSuccess + ")");
    }

    @Implementation
    protected static void onBackKeyPressed() {
        told("onBackKeyPressed()");
    }

    @Implementation
    protected static void adViewDidReceiveAd(String name) {
        told("adViewDidReceiveAd(" + name + ")");
    }

    @Implementation
    protected static void adViewDidDismissScreen(String name) {
        told("adViewDidDismissScreen(" + name + ")");
    }

    @Implementation
    protected static void adViewDidFailToReceiveAdWithError(String name, String msg) {
        told("adViewDidFailToReceiveAdWithError(" + name + ", " + msg + ")");
    }

    @Implementation
    protected static void reward(String name, String itemName, double num) {
        told("reward(" + name + ", " + itemName + ", " + num + ")");
    }
}
