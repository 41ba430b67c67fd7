package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndEventsTest {
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Game.launch("3f2a9c1d5e7b8a60");
    }

    @Test
    public void deviceUuidComesFromAndroidIdAndIsKeptAcrossLaunches() {
        // The expected id is the name-based UUID of the ANDROID_ID string's bytes.
        String fromAndroidId = UUID.nameUUIDFromBytes("3f2a9c1d5e7b8a60".getBytes()).toString();
        assertEquals(fromAndroidId, AppActivity.getDeviceUuid());
        assertEquals("1.0.0", AppActivity.getAppVersion());
        AppActivity.uuid = null; // a new process: the id comes back from device_id.xml
        // A different ANDROID_ID on relaunch must not change the id, so the stored value wins over
        // recomputing it.
        Game.launch("9d0e1f2a3b4c5d6e");
        assertEquals(fromAndroidId, AppActivity.getDeviceUuid());
    }

    @Test
    public void logEventTellsAppsFlyerAndFirebase() {
        AppActivity.logEvent(0, "{\"priceValue\":1.99,\"title\":\"Gems\",\"id\":\"g1\",\"currencyCode\":\"USD\"}");
        assertTrue(Game.logged("AppsFlyer",
                "trackEvent af_purchase {af_content_id=g1, af_content_type=Gems, af_currency=USD, af_revenue=1.99}"));
        // Type 1 is a level, sent to AppsFlyer as af_level and to Firebase as Level30; type 2 logs
        // RetentionDay followed by the day.
        AppActivity.logEvent(1, "30");
        assertTrue(Game.logged("AppsFlyer", "trackEvent af_level_achieved {af_level=30}"));
        assertTrue(Game.logged("FirebaseAnalytics", "logEvent Level30 null"));
        AppActivity.logEvent(2, "7");
        assertTrue(Game.logged("FirebaseAnalytics", "logEvent RetentionDay7 null"));
    }

    @Test
    public void unlistedLevelAndIncompleteJsonSendAndShareNothing() throws InterruptedException {
        // Level 25 sends nothing to either service, and a purchase without currencyCode sends
        // nothing to AppsFlyer.
        AppActivity.logEvent(1, "25");
        AppActivity.logEvent(0, "{\"priceValue\":1.99,\"title\":\"Gems\",\"id\":\"g1\"}");
        assertFalse(Game.logged("FirebaseAnalytics", "logEvent Level25 null"));
        assertTrue(Game.log("AppsFlyer").isEmpty());

        // The share has no link, so nothing is started; the sleep and the idle give a late chooser
        // time to start before the test checks that none did.
        AppActivity.share("{\"title\":\"Animal Bricks\",\"text\":\"Play now\"}");
        Game.await(AppActivity.flag_list::isEmpty);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareStartsChooser() throws InterruptedException {
        AppActivity.share("{\"title\":\"Animal Bricks\",\"text\":\"Play now\",\"link\":\"https://example.com/g\"}");
        Game.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Animal Bricks", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Animal Bricks", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text joins text and link with a newline, and title serves both as the chooser's
        // title and as the subject.
        assertEquals("Play now\nhttps://example.com/g", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void localeCheckKnowsEeaAndKorea() {
        // localeCheck(0) holds for Germany but not for Korea or the US; localeCheck(1) holds for
        // Korea but not for Germany.
        RuntimeEnvironment.setQualifiers("de-rDE");
        assertTrue(AppActivity.localeCheck(0));
        assertFalse(AppActivity.localeCheck(1));
        RuntimeEnvironment.setQualifiers("ko-rKR");
        assertFalse(AppActivity.localeCheck(0));
        assertTrue(AppActivity.localeCheck(1));
        RuntimeEnvironment.setQualifiers("en-rUS");
        assertFalse(AppActivity.localeCheck(0));
    }

    @Test
    public void backKeyTellsGameAndActivityStays() throws InterruptedException {
        activity.onBackPressed();
        Game.await("Game", "onBackKeyPressed()");
        assertFalse(activity.isFinishing());
    }
}
