/*
 * Checks that banner and interstitial loads asked for before AppActivity.initMax reach the game as
 * a failure with code 204. It then checks that initMax sets the mediation provider, user consent
 * and AppsFlyer tracking, and that the interstitial load is retried on the main looper three
 * seconds later.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Ads asked for before initMax; a JVM of its own keeps the ad SDK uninitialised until then. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadFailureTest {
    @Test
    public void loadsFailBeforeInitMaxAndInterstitialRetriesAfterThreeSeconds() throws InterruptedException {
        Game.launch("3f2a9c1d5e7b8a60");
        AppActivity.loadBannerAd();
        AppActivity.loadInterstitialAd();
        Game.await("Game", "adViewDidFailToReceiveAdWithError(banner, code: 204)");
        Game.await("Game", "adViewDidFailToReceiveAdWithError(interstitial, code: 204)");

        AppActivity.initMax();
        assertTrue(Game.logged("AppLovinSdk", "mediation provider max"));
        assertTrue(Game.logged("AppLovinSdk", "user consent true"));
        assertTrue(Game.logged("AppsFlyer", "startTracking YOUR_APPSFLYER_DEV_KEY com.superbox.aos.animalbricks"));
        // 2900 ms falls just short of the retry delay, so no ad may have loaded yet; the next 100
        // ms reaches 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(Game.logged("Game", "adViewDidReceiveAd(interstitial)"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Game.await("Game", "adViewDidReceiveAd(interstitial)");
    }
}
