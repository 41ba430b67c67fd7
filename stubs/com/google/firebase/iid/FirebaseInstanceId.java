// Stand-in for Firebase Instance ID: one id for this app's install, made on first use.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    /**
     * New each process start; Firebase keeps it across launches.
     */
    private final String id = UUID.randomUUID().toString();

    private FirebaseInstanceId() { }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Task.forResult(new InstanceIdResult(id));
    }
}
