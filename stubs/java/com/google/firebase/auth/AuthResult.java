// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth is not served by the registry).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
