// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served by the registry).
// Only the members the app calls. Phone sign-in is checked locally against the one-time code that
// PhoneAuthProvider issued (and logged); the id token is an HS256 JWT signed with the secret the
// local stand-in server shares (setting firebase.authSecret: system property
// "sybetix.firebase.authSecret", else asset backend.properties of the default FirebaseApp).
package com.google.firebase.auth;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed."));
        }
        PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
        String phoneNumber = PhoneAuthProvider.phoneNumberFor(phoneCredential.getVerificationId());
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_SESSION_EXPIRED",
                    "The sms code has expired. Please re-send the verification code to try again."));
        }
        if (!PhoneAuthProvider.codeMatches(phoneCredential.getVerificationId(), phoneCredential.getSmsCode())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        final FirebaseUser user = new FirebaseUser("phone" + phoneNumber.replaceAll("[^0-9]", ""), phoneNumber);
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        FirebaseUser user = getCurrentUser();
        if (user == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no signed-in user."));
        }
        try {
            long now = System.currentTimeMillis() / 1000L;
            String header = base64Url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
            String payload = base64Url("{\"sub\":\"" + user.getUid() + "\",\"user_id\":\"" + user.getUid()
                    + "\",\"phone_number\":\"" + user.getPhoneNumber() + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600L) + "}");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String signature = Base64.encodeToString(mac.doFinal((header + "." + payload).getBytes(StandardCharsets.UTF_8)),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return Tasks.forResult(new GetTokenResult(header + "." + payload + "." + signature));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static String secret() {
        String value = System.getProperty("sybetix.firebase.authSecret");
        if (value != null) {
            return value;
        }
        Properties properties = new Properties();
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            try (InputStream in = context.getAssets().open("backend.properties")) {
                properties.load(in);
            }
        } catch (Exception ignored) {
            // No setting: sign with an empty secret, which the local server rejects.
        }
        return properties.getProperty("firebase.authSecret", "");
    }
}
