// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth is not served by the registry).
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }
}
