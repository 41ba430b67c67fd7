// Stand-in for a signed-in Google account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.util.List;

public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final Uri photoUrl;
    /**
     * Scopes are plain strings with no getter, unlike Google's Set of Scope from getGrantedScopes.
     */
    final List<String> grantedScopes;
    private final String serverAuthCode;

    GoogleSignInAccount(String id, String displayName, Uri photoUrl, List<String> grantedScopes,
                        String serverAuthCode) {
        this.id = id;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.grantedScopes = grantedScopes;
        this.serverAuthCode = serverAuthCode;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
