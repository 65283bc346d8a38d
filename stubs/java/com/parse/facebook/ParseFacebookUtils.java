// Stand-in for com.parse.facebook.ParseFacebookUtils (the Parse SDK's Facebook module, served only
// by JitPack). Only the members the app calls, over the served Facebook login SDK: a Facebook login
// becomes ParseUser.logInWithInBackground("facebook", {id, access_token, expiration_date}).
package com.parse.facebook;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.parse.AuthenticationCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import bolts.Task;
import bolts.TaskCompletionSource;

public final class ParseFacebookUtils {
    private static final String AUTH_TYPE = "facebook";
    private static CallbackManager callbackManager;

    private ParseFacebookUtils() {
    }

    public static synchronized void initialize(Context context, int callbackRequestCodeOffset) {
        FacebookSdk.sdkInitialize(context.getApplicationContext(), callbackRequestCodeOffset);
        if (callbackManager != null) {
            // Parse keeps one callback per auth type for the process.
            return;
        }
        callbackManager = CallbackManager.Factory.create();
        ParseUser.registerAuthenticationCallback(AUTH_TYPE, new AuthenticationCallback() {
            @Override
            public boolean onRestore(Map<String, String> authData) {
                return true;
            }
        });
    }

    public static boolean isLinked(ParseUser user) {
        return user != null && user.isLinked(AUTH_TYPE);
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return callbackManager != null && callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public static Task<ParseUser> logInWithReadPermissionsInBackground(Fragment fragment, Collection<String> permissions,
                                                                      final LogInCallback callback) {
        final TaskCompletionSource<ParseUser> source = new TaskCompletionSource<>();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AccessToken token = result.getAccessToken();
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                Map<String, String> authData = new HashMap<>();
                authData.put("id", token.getUserId());
                authData.put("access_token", token.getToken());
                authData.put("expiration_date", iso.format(token.getExpires()));
                ParseUser.logInWithInBackground(AUTH_TYPE, authData).continueWith(task -> {
                    ParseException error = task.getError() instanceof ParseException ? (ParseException) task.getError()
                            : task.getError() != null ? new ParseException(task.getError()) : null;
                    finish(source, callback, task.getResult(), error);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            }

            @Override
            public void onCancel() {
                finish(source, callback, null, null);
            }

            @Override
            public void onError(FacebookException error) {
                finish(source, callback, null, new ParseException(error));
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(fragment, permissions);
        return source.getTask();
    }

    private static void finish(TaskCompletionSource<ParseUser> source, LogInCallback callback, ParseUser user,
                               ParseException error) {
        if (error != null) {
            source.trySetError(error);
        } else {
            source.trySetResult(user);
        }
        if (callback != null) {
            callback.done(user, error);
        }
    }
}
