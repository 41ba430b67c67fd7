// Stand-in for Google Sign-In's options: the scopes asked for, and the server that a server
// auth code is asked for, if any.
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;
import java.util.List;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
            new GoogleSignInOptions(List.of("https://www.googleapis.com/auth/games_lite"), null);

    final List<String> scopes;
    final String serverClientId;

    private GoogleSignInOptions(List<String> scopes, String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    /**
     * Returns the scopes as strings here, where Google Sign-In's getScopeArray returns Scope
     * objects.
     */
    public String[] getScopeArray() {
        return scopes.toArray(new String[0]);
    }

    public static final class Builder {
        private final List<String> scopes;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
            serverClientId = options.serverClientId;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, serverClientId);
        }
    }
}
