// Stand-in for a Firebase credential: here a Play Games server auth code.
package com.google.firebase.auth;

public class AuthCredential {
    final String serverAuthCode;

    AuthCredential(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }
}
