// Stand-in for Google Sign-In (a sign-in service is not rebuilt). The device keeps each app's
// last signed-in account; Google's side keeps which account each server auth code went to.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class GoogleSignIn {
    /** Extras of the sign-in screen's result: the player who signed in there. */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    private static final Map<String, GoogleSignInAccount> serverAuthCodes = new HashMap<>();
    /**
     * Kept in memory only, keyed weakly by application context; Google Sign-In keeps the last
     * account on the device across restarts.
     */
    static final Map<Context, GoogleSignInAccount> lastAccounts = new WeakHashMap<>();
    /** The client whose sign-in screen was opened last. */
    static GoogleSignInClient screenClient;

    private GoogleSignIn() { }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getApplicationContext(), options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccounts.get(context.getApplicationContext());
    }

    public static boolean hasPermissions(GoogleSignInAccount account, String... scopes) {
        return account != null && account.grantedScopes.containsAll(Arrays.asList(scopes));
    }

    /** A player from the screen signs in with the options of the client that opened it. */
    public static GoogleSignInResult resultOfSignInScreen(Intent data) {
        String id = data.getStringExtra(EXTRA_ID);
        GoogleSignInClient client = screenClient;
        if (id == null || client == null) return new GoogleSignInResult(null);
        GoogleSignInOptions options = client.options;
        String photoUrl = data.getStringExtra(EXTRA_PHOTO_URL);
        // A random code, made only when the options name a server client id; real codes are issued
        // by Google's servers.
        String code = options.serverClientId == null ? null : UUID.randomUUID().toString();
        GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra(EXTRA_NAME),
                photoUrl == null ? null : Uri.parse(photoUrl), options.scopes, code);
        if (code != null) serverAuthCodes.put(code, account);
        lastAccounts.put(client.context, account);
        Log.i("GoogleSignIn", "signed in " + id);
        return new GoogleSignInResult(account);
    }

    /** The account that got this server auth code, or null for a code no account got. */
    public static GoogleSignInAccount accountForServerAuthCode(String serverAuthCode) {
        return serverAuthCodes.get(serverAuthCode);
    }
}
