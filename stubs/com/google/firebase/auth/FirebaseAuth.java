// Stand-in for Firebase Authentication (a sign-in service is not rebuilt): anonymous users get
// a fresh uid; a Play Games credential signs in the player whose Google account got its code.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() { }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        // Makes a fresh uid on every call, where Firebase returns the anonymous user already
        // signed in, if any.
        return signIn(new FirebaseUser(UUID.randomUUID().toString(), true, null, null));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = credential.serverAuthCode == null ? null
                : GoogleSignIn.accountForServerAuthCode(credential.serverAuthCode);
        if (account == null) {
            return Task.forException(new IllegalArgumentException("invalid Play Games server auth code"));
        }
        // The uid is the Google account id here, not a Firebase-made uid.
        return signIn(new FirebaseUser(account.getId(), false, account.getDisplayName(), account.getPhotoUrl()));
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        Log.i("FirebaseAuth", "signed in " + user.getUid());
        return Task.forResult(new AuthResult(user));
    }

    public void signOut() {
        currentUser = null;
    }
}
