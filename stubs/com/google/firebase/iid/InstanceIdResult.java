// Stand-in for a Firebase instance id.
package com.google.firebase.iid;

public class InstanceIdResult {
    public final String id;

    InstanceIdResult(String id) {
        this.id = id;
    }
}
