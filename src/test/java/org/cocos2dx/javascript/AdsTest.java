package org.cocos2dx.javascript;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity activity;

    @Before
    public void launchAndInitMax() {
        activity = Game.launch("3f2a9c1d5e7b8a60");
        AppActivity.initMax();
    }

    @Test
    public void interstitialLoadsOnceThenShows() throws InterruptedException {
        AppActivity.loadInterstitialAd();
        Game.await("Game", "adViewDidReceiveAd(interstitial)");
        // Clearing the log lets the last check prove that neither the repeated load nor the show
        // produced a second adViewDidReceiveAd.
        ShadowLog.clear();
        AppActivity.loadInterstitialAd();
        AppActivity.showInterstitialAd();
        Game.await("Game", "adViewDidDismissScreen(interstitial)");
        assertFalse(Game.logged("Game", "adViewDidReceiveAd(interstitial)"));
    }

    @Test
    public void rewardedAdRewardsThenCloses() throws InterruptedException {
        AppActivity.loadRewardAd();
        Game.await("Game", "adViewDidReceiveAd(reward)");
        AppActivity.showRewardAd();
        Game.await("Game", "adViewDidDismissScreen(reward)");
        // The reward reaches the game with label, label and amount, and Firebase gets RVComplete.
        assertTrue(Game.logged("Game", "reward(reward, reward, 1.0)"));
        assertTrue(Game.logged("FirebaseAnalytics", "logEvent RVComplete null"));
    }

    @Test
    public void bannerLoadsShowsHidesAndCountsClicks() throws InterruptedException {
        // The banner is the second child of the activity's root frame, after the GL view, as
        // StartTest also checks.
        View banner = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        AppActivity.loadBannerAd();
        assertTrue(Game.logged("MaxAd", "banner loaded YOUR_BANNER_AD_UNIT_ID"));
        AppActivity.showBannerAd();
        // The visibility changes arrive through the main looper, so they are awaited rather than
        // asserted at once.
        Game.await(() -> banner.getVisibility() == View.VISIBLE);
        AppActivity.hideBannerAd();
        Game.await(() -> banner.getVisibility() == View.GONE);
        banner.performClick();
        assertTrue(Game.logged("AppsFlyer", "trackEvent af_ad_click {}"));
    }
}
