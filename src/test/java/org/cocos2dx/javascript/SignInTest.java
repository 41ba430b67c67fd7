package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Game.launch("3f2a9c1d5e7b8a60");
    }

    /** firebaseLogin(2) until the sign-in screen is started for result. */
    private Intent openSignInScreen() throws InterruptedException {
        // Mode 2 opens the sign-in screen for result with request code 9001, and receiveResult
        // hands that code back to the activity.
        AppActivity.firebaseLogin(2);
        Game.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);
        return started.intent;
    }

    private static Intent player() {
        // The extras that GoogleSignIn.resultOfSignInScreen reads: the player's id, name and photo
        // URL.
        return new Intent().putExtra(GoogleSignIn.EXTRA_ID, "g-1001").putExtra(GoogleSignIn.EXTRA_NAME, "Mina")
                .putExtra(GoogleSignIn.EXTRA_PHOTO_URL, "https://example.com/mina.png");
    }

    @Test
    public void anonymousLogin() throws InterruptedException {
        AppActivity.firebaseLogin(0);
        Game.await("Game", "onLogin(true)");
        assertTrue(AppActivity.isAnonymous());
        // An anonymous user has Firebase's uid as id, and empty strings, not null, as name and
        // photo URL.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), AppActivity.getUserId_2());
        assertEquals("", AppActivity.getUserName());
        assertEquals("", AppActivity.getUserUrl());
    }

    @Test
    public void playGamesLoginThroughScreenThenStraightToFirebase() throws InterruptedException {
        shadowOf(activity).receiveResult(openSignInScreen(), Activity.RESULT_OK, player());
        Game.await("Game", "onLogin(true)");
        assertFalse(AppActivity.isAnonymous());
        // After a Play Games login the id is the Google account's id, not a Firebase uid.
        assertEquals("g-1001", AppActivity.getUserId_2());
        assertEquals("Mina", AppActivity.getUserName());
        assertEquals("https://example.com/mina.png", AppActivity.getUserUrl());

        ShadowLog.clear();
        // A second login in mode 2 uses the last signed-in account and skips the screen, so
        // nothing is started for result.
        AppActivity.firebaseLogin(2);
        Game.await("Game", "onLogin(true)");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void cancelledOrEmptyScreenFailsLogin() throws InterruptedException {
        // A cancelled result with null data and an OK result without the id extra both give
        // onLogin(false); clearing the log in between makes the second wait need a new line.
        shadowOf(activity).receiveResult(openSignInScreen(), Activity.RESULT_CANCELED, null);
        Game.await("Game", "onLogin(false)");
        ShadowLog.clear();
        shadowOf(activity).receiveResult(openSignInScreen(), Activity.RESULT_OK, new Intent());
        Game.await("Game", "onLogin(false)");
        assertFalse(AppActivity.isLogined());
    }

    @Test
    public void logoutSignsOutOfFirebaseAndGoogle() throws InterruptedException {
        shadowOf(activity).receiveResult(openSignInScreen(), Activity.RESULT_OK, player());
        Game.await("Game", "onLogin(true)");
        AppActivity.firebaseLogout();
        assertFalse(AppActivity.isLogined());
        assertEquals("", AppActivity.getUserId_2());
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
    }
}
