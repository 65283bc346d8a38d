// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth is not served by the
// registry). No SMS is sent: verifyPhoneNumber makes a 6-digit one-time code, logs it (tag
// "FirebaseAuthStandIn", and standard output) and keeps it readable from getLastSmsCode(), then
// reports onCodeSent on the main thread. signInWithCredential accepts only that code.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final String TAG = "FirebaseAuthStandIn";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String[]> SESSIONS = new HashMap<>();
    private static volatile String lastSmsCode;
    private static volatile String lastPhoneNumber;

    PhoneAuthProvider() {
    }

    /** The one-time code of the latest verifyPhoneNumber call (the "SMS" a tester reads). */
    public static String getLastSmsCode() {
        return lastSmsCode;
    }

    /** The phone number of the latest verifyPhoneNumber call. */
    public static String getLastPhoneNumber() {
        return lastPhoneNumber;
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String phoneNumber = options.phoneNumber;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{6,15}")) {
            mainHandler.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        final String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        synchronized (SESSIONS) {
            SESSIONS.put(verificationId, new String[]{phoneNumber, code});
        }
        lastPhoneNumber = phoneNumber;
        lastSmsCode = code;
        Log.i(TAG, "one-time code for " + phoneNumber + ": " + code);
        System.out.println(TAG + ": one-time code for " + phoneNumber + ": " + code);
        final ForceResendingToken token = new ForceResendingToken(phoneNumber);
        mainHandler.post(() -> callbacks.onCodeSent(verificationId, token));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    static String phoneNumberFor(String verificationId) {
        synchronized (SESSIONS) {
            String[] session = verificationId == null ? null : SESSIONS.get(verificationId);
            return session == null ? null : session[0];
        }
    }

    static boolean codeMatches(String verificationId, String smsCode) {
        synchronized (SESSIONS) {
            String[] session = verificationId == null ? null : SESSIONS.get(verificationId);
            return session != null && session[1].equals(smsCode);
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    /** Kept by the app (it stores it as JSON) and handed back to resend a code. */
    public static class ForceResendingToken {
        final String phoneNumber;

        ForceResendingToken(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
