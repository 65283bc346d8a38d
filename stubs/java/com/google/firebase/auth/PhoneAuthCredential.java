// Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth is not served by the
// registry): the verification id and the code the user typed.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
