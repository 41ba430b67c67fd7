/*
 * The test helper that the org.cocos2dx.javascript tests share. launch ends the command threads of
 * earlier launches, sets ANDROID_ID and starts AppActivity through Robolectric. log and logged
 * read Robolectric's captured log by tag, and await idles the main looper until a condition holds.
 * Tests call launch first, then act, then await the log line or the state that should follow.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts AppActivity as a device does, and reads what the game and each service were told. */
final class Game {
    private Game() { }

    /**
     * A launch in a fresh process, as on a device: the command threads of earlier launches in
     * this JVM end, and the device's ANDROID_ID, which Robolectric leaves unset, is set.
     */
    @SuppressWarnings("removal")
    static AppActivity launch(String androidId) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // A thread counts as a command thread when any frame of its stack mentions
            // gameCallback; Thread.stop is deprecated for removal, hence the suppression.
            if (Arrays.toString(thread.getStackTrace()).contains("gameCallback")) thread.stop();
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, androidId);
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The lines logged under tag ("Game" for AppActivity's natives). */
    static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        // The tag's list is copied before it is read, since other threads may log meanwhile.
        for (ShadowLog.LogItem item : new ArrayList<>(ShadowLog.getLogsForTag(tag))) lines.add(item.msg);
        return lines;
    }

    static boolean logged(String tag, String message) {
        return log(tag).contains(message);
    }

    /** Runs the main thread until done; the command and GL threads run meanwhile. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms and fails on the 500th retry, after roughly five seconds plus idle
        // time.
        for (int tries = 0; !done.getAsBoolean(); tries++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (tries == 500) fail("waited in vain");
        }
    }

    static void await(String tag, String message) throws InterruptedException {
        await(() -> logged(tag, message));
    }
}
