// Stand-in for Google Sign-In's client of one app.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    final Context context;
    final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    /** The sign-in screen, where the player picks an account. */
    public Intent getSignInIntent() {
        GoogleSignIn.screenClient = this;
        Log.i("GoogleSignIn", "sign-in screen");
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /**
     * Only the account last stored for this context counts here, and the failure is an
     * IllegalStateException, where Play services fails with an ApiException.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        return account != null ? Task.forResult(account)
                : Task.forException(new IllegalStateException("sign in required"));
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastAccounts.remove(context);
        return Task.forResult(null);
    }
}
