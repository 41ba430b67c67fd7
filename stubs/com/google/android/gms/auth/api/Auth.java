// Stand-in for Google Sign-In's entry point (a sign-in service is not rebuilt).
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public final class Auth {
    public static final SignInApi GoogleSignInApi = new SignInApi();

    private Auth() { }

    public static final class SignInApi {
        /** Reads the player that the sign-in screen returned; null data gives null. */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return data == null ? null : GoogleSignIn.resultOfSignInScreen(data);
        }
    }
}
