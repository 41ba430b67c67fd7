// Stand-in for the result of a Firebase sign-in.
package com.google.firebase.auth;

public class AuthResult {
    public final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
