/*
 * Selects how a verified phone credential is used; signInWithCredential sends EDIT as REGISTER.
 */
package app.auth.verifyotp;

public enum AuthMode {
    LOGIN,
    REGISTER,
    LINK_PHONE,
    EDIT;
}
