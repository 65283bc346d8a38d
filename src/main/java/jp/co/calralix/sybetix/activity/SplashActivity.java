/*
 * Runs the launch screen: it resets the update flag, empties the cache directory, and resolves a
 * pending Firebase Dynamic Link when the launch intent carries one, otherwise fading in the logo.
 * An email-verification link goes to the VerifyEmail cloud function, and its result is handled in
 * onEmailVerified. In the other case, the end of the logo animation refreshes the current Parse
 * user or goes to runStartupCheck, which loads remote config and then calls checkPendingUser. That
 * method logs out a PENDING user or calls routeToNextScreen. routeToNextScreen picks onboarding,
 * the area tutorial or the main screen. The animationFinished flag lets onStart route again when
 * the screen is shown after the animation.
 */
package jp.co.calralix.sybetix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.File;
import java.util.HashMap;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.view.on_boarding_screen.OnBoardingActivity;
import jp.sybetix.app.android.R;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.parse.ParseCloud;

import app.util.BindingAdapters;

import app.account.AppBaseActivity;
import app.account.SplashConfigCallback;
import app.account.SplashLogOutCallback;
import app.account.SplashStringCallback;
import app.booking.data.AccountType;
import app.booking.data.ApiFunction;
import app.booking.data.AppConstants;
import app.booking.data.CloudApi;
import app.booking.data.PromotionPopupsCallback;
import app.databinding.PromotionPopupCallback;
import app.booking.data.RecordStatus;
import app.event.DialogEventBus;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.RemoteConfigManager;

import me.leolin.shortcutbadger.ShortcutBadger;
import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends AppBaseActivity {
  public static final String TAG = SplashActivity.class.getSimpleName();

  public ImageView logoView;
  /**
   * Set when the fade-in ends and never reset here, so every onStart after that point routes
   * straight away.
   */
  public boolean animationFinished = false;

  @Override
  public int getLayoutRes() {
    return R.layout.activity_splash;
  }

  @Override
  public String getTitleText() {
    return null;
  }

  public void setupBaseScreen() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    SybetixApplication.instance.isUpdateRunning.set(false);
    // The directory is created first if missing, so clearDirectory always receives an existing
    // directory.
    File cacheDir = new File(AppConstants.cacheDirectory);
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    BindingAdapters.clearDirectory(cacheDir);
    // Cleared before super.onCreate, so any read of it during the base onCreate already sees
    // false.
    tutorialCheckEnabled = false;
    super.onCreate(savedInstanceState);

    AnalyticsTracker.getInstance(this).updateUserRole();
    // The stored home search sort is dropped on every launch.
    AppPreferences.removeKey("HOME_SEARCH_SORT_WITH");
    SybetixApplication.instance.isRunning = false;
    if (getIntent() != null && getIntent().getExtras() != null) {
      Bundle extras = getIntent().getExtras();
      extras.toString();

      // Only a launch intent whose extras hold the dynamic-link data key tries to resolve a link;
      // every other launch goes straight to the logo animation.
      if (extras.get("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA") != null) {
        // check play service
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // With a nonzero status the link is never resolved. If the error is user-resolvable, a
        // non-cancelable dialog is shown and only its dismissal starts the animation. Otherwise
        // the animation starts at once.
        if (status != 0) {
          if (googleApiAvailability.isUserResolvableError(status)) {
            Dialog errorDialog = googleApiAvailability.getErrorDialog(this, status, 2404);
            errorDialog.setCancelable(false);
            errorDialog.setOnDismissListener(dialog -> startLogoAnimation());
            errorDialog.show();
          } else {
            startLogoAnimation();
          }
        } else {
          // handleDynamicLink decides on success, and a failed lookup falls back to the normal
          // animation path; both listeners are tied to this activity's lifecycle.
          Task<PendingDynamicLinkData> dynamicLinkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
          dynamicLinkTask.addOnSuccessListener(this, (OnSuccessListener<PendingDynamicLinkData>) this::handleDynamicLink);
          dynamicLinkTask.addOnFailureListener(this, e -> {
            startLogoAnimation();
          });
        }
      } else {
        startLogoAnimation();
      }
    } else {
      startLogoAnimation();
    }

    // Runs whichever branch was taken above, without waiting for the animation: the promotion
    // popup queue is emptied and then refilled by GetInformationPopup through
    // PromotionPopupsCallback.
    SybetixApplication.instance.promotionPopupStack.queue.clear();
    HashMap<String, Object> params = CloudApi.buildBaseParams();
    ParseCloud.callFunctionInBackground(ApiFunction.GetInformationPopup.toString(), params, new PromotionPopupsCallback(PromotionPopupCallback.INSTANCE));
  }

  @Override
  public void onStart() {
    super.onStart();

    // The first onStart comes before the animation ends and does nothing; routing then comes from
    // the startup chain instead.
    if (animationFinished) {
      routeToNextScreen();
    }
  }

  /**
   * continueWith runs its block whether the fetch succeeded or failed, so the pending-user check
   * is reached even without fresh config.
   */
  public static void runStartupCheck(SplashActivity activity) {
    RemoteConfigManager.getInstance().getRemoteConfig().fetchAndActivate().continueWith(task -> {
      AppUtils.loadRemoteConfig();
      activity.checkPendingUser();
      return null;
    });
  }

  /**
   * A user whose status field equals PENDING is logged out in the background with
   * SplashLogOutCallback; no user, or any other status, routes at once.
   */
  public final void checkPendingUser() {
    ParseObject parseUser = ParseUser.getCurrentUser();
    if (parseUser != null && TextUtils.equals(parseUser.getString("status"), RecordStatus.PENDING.toString())) {
      ParseUser.logOutInBackground(new SplashLogOutCallback(this));
    } else {
      routeToNextScreen();
    }
  }

  /**
   * Reached from several branches, including the Play services dialog dismissal; each call looks
   * up the logo again, shows it and starts a fresh fade-in.
   */
  public final void startLogoAnimation() {
    logoView = findViewById(R.id.ivLogo);
    logoView.setVisibility(View.VISIBLE);

    Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_1s);
    animation.setAnimationListener(new Animation.AnimationListener() {
      // Called once the current user has been fetched
      public void onUserFetched(ParseObject object, ParseException e) {
        runStartupCheck(SplashActivity.this);
      }

      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        animationFinished = true;
        // A logged-in user is refreshed first and the result goes to SplashConfigCallback; with
        // nobody logged in, the config and pending checks run directly.
        if (ParseUser.getCurrentUser() != null) {
          ParseUser parseUser = ParseUser.getCurrentUser();
          SplashConfigCallback callback = new SplashConfigCallback(SplashActivity.this);
          parseUser.fetchInBackground(callback);
        } else {
          runStartupCheck(SplashActivity.this);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    logoView.startAnimation(animation);
  }

  /**
   * The tutorial flag defaults to true when never stored. With it on, no user opens onboarding, a
   * Customer opens the area tutorial, and any other role opens the main screen. With it off, the
   * area tutorial opens only if no default areas are saved and there is no user or a Customer.
   * Example: flag off, areas empty, non-Customer user → main screen.
   */
  public final void routeToNextScreen() {
    ParseUser parseUser = ParseUser.getCurrentUser();
    boolean isShowTutorial = AppPreferences.getBooleanOrDefault("setting_show_turorial", true);
    if (isShowTutorial) {
      if (parseUser == null) {
        startActivity(new Intent(this, OnBoardingActivity.class));
        overridePendingTransition(0, 0);
        finish();
        // Resets the launcher icon badge count to zero.
        ShortcutBadger.applyCount(getApplicationContext(), 0);
      } else {
        if (AppUtils.getUserRole(parseUser) == AccountType.Customer) {
          openTutorialChooseArea();
        } else {
          openMainActivity(false);
        }
      }
    } else {
      if (AppPreferences.getSearchDefaultAreas().isEmpty() && (parseUser == null || AppUtils.getUserRole(parseUser) == AccountType.Customer)) {
        openTutorialChooseArea();
      } else {
        openMainActivity(false);
      }
    }
  }

  /**
   * The splash finishes so back does not return to it, and the launcher badge count is reset.
   */
  public final void openTutorialChooseArea() {
    Intent intent = new Intent(this, TutorialChooseAreaActivity.class);
    startActivity(intent);
    overridePendingTransition(0, 0);
    finish();
    ShortcutBadger.applyCount(getApplicationContext(), 0);
  }

  /**
   * Clear-top and new-task flags are set only for the email-verification paths; the extras bundle
   * is empty.
   */
  public final void openMainActivity(boolean fromEmailVerify) {
    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
    if (fromEmailVerify) {
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    Bundle b = new Bundle();
    intent.putExtras(b);
    startActivity(intent);
    overridePendingTransition(0, 0);
    finish();
  }

  /**
   * A null result or a null link restarts the normal animation path. A verification call needs all
   * three query parameters: link, username and token. The link is rebuilt as V&token=T&username=U
   * and sent to VerifyEmail while loading is shown. If any of the three is empty, the main screen
   * opens with clear-top flags instead.
   */
  public void handleDynamicLink(PendingDynamicLinkData pendingDynamicLinkData) {
    if (pendingDynamicLinkData != null) {
      Uri deepLink = pendingDynamicLinkData.getLink();
      if (deepLink == null) {
        startLogoAnimation();
        return;
      }
      final String value = deepLink.getQueryParameter("link");
      deepLink.toString();
      final String username = deepLink.getQueryParameter("username");
      final String token = deepLink.getQueryParameter("token");
      if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(username)) {
        String fullLink = value + "&token=" + token + "&username=" + username;
        showLoading();
        SplashStringCallback callback = new SplashStringCallback(this, username);
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("link", fullLink);
        ParseCloud.callFunctionInBackground(
            ApiFunction.VerifyEmail.toString(),
            params,
            callback);
      } else {
        openMainActivity(true);
      }
    } else {
      startLogoAnimation();
    }
  }

  /**
   * Success needs both no error and a String session token. MainActivity is started before
   * onEmailVerifiedSession receives the token. On failure, the verify screen opens only if the same user is still logged
   * in and unverified; otherwise the main screen opens.
   */
  public void onEmailVerified(String username, Object sessionToken, ParseException error) {
    // Ends the loading shown in handleDynamicLink before either outcome.
    hideLoading();
    boolean isSucceeded = error == null;

    // The instanceof check also rejects null, so the token is a non-null String past this point.
    if (isSucceeded && sessionToken != null && sessionToken instanceof String) {
      showToast(R.string.verify_email_success);
      EventBus.getDefault().post(new DialogEventBus());
      openMainActivity(true);
      BindingAdapters.onEmailVerifiedSession(ParseUser.getCurrentUser(), (String) sessionToken);
    } else {
      if (error != null) {
        FirebaseCrashlytics.getInstance().recordException(error);
      }
      // Compared against the username taken from the link, so a different logged-in account, or an
      // already verified one, is sent to the main screen instead.
      if (ParseUser.getCurrentUser() != null && TextUtils.equals(ParseUser.getCurrentUser().getUsername(), username) && !ParseUser.getCurrentUser().getBoolean("emailVerified")) {
        showToast(R.string.please_try_again);
        VerifyEmailActivity.start(this);
        overridePendingTransition(0, 0);
        finish();
      } else {
        openMainActivity(true);
      }
    }
  }

  /**
   * A failed user refresh skips the remote config and pending-user checks and routes directly.
   */
  public void onUserFetchError(ParseException e) {
    routeToNextScreen();
  }
}
