// Stand-in for a Firebase user.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * A plain class here; Firebase's FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;
    private final String displayName;
    private final Uri photoUrl;

    FirebaseUser(String uid, boolean anonymous, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.anonymous = anonymous;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
