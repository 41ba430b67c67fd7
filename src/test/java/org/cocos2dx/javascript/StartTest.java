/*
 * Checks what a single launch sets up. The root frame holds the GL view first and a hidden
 * MaxAdView banner second. SDKWrapper has been handed that GL view and the activity. The device id
 * derived from ANDROID_ID is saved under device_id in device_id.xml.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchSetsUpBannerGlViewAndDeviceId() {
        AppActivity activity = Game.launch("3f2a9c1d5e7b8a60");

        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(SDKWrapper.getInstance().glSurfaceView, frame.getChildAt(0));
        assertSame(activity, SDKWrapper.getInstance().context);
        assertTrue(frame.getChildAt(1) instanceof MaxAdView);
        // The banner starts GONE and stays so until showBannerAd.
        assertEquals(View.GONE, frame.getChildAt(1).getVisibility());
        assertEquals(UUID.nameUUIDFromBytes("3f2a9c1d5e7b8a60".getBytes()).toString(),
                activity.getSharedPreferences("device_id.xml", 0).getString("device_id", null));
    }
}
