// Stand-in for Firebase Dynamic Links: the link is the one the launching intent carries.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() { }

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public Task<Uri> getDynamicLink(Intent intent) {
        // Gives the intent's data Uri, not Firebase's PendingDynamicLinkData.
        return Task.forResult(intent == null ? null : intent.getData());
    }
}
