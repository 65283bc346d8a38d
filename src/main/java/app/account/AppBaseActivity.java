/*
 * Base class for the app's screens: it sets up the window, toolbar and content, turns errors from
 * Parse, Firebase and account checks into messages or logouts, and runs recurring checks such as
 * card-error banners, review prompts, rejoin popups and notification-permission warnings. Dialogs
 * passed to showDialogFragment are queued in dialogQueue, and the next one is added when the one
 * before it is removed. Cloud requests go through CloudApi with callback objects, and methods such
 * as onCardErrorLayoutsFetched, onReviewCountFetched and onExpiredDateFetched take those kinds of
 * results and update the screen. Lifecycle methods share flags such as wasPaused, isStopped and
 * needsCustomerCheck, so work waits until the screen is visible. The class registers with EventBus
 * in onStart, unregisters in onDestroy and cancels its timers in onStop, while notification
 * prompts share a one-hour cooldown through SybetixApplication.instance.
 */
package app.account;

import android.accounts.AuthenticatorException;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.facebook.ParseFacebookUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.booking.data.AccountType;
import app.booking.data.AuthProvider;
import app.booking.data.CloudApi;
import app.booking.data.PlaceholderModel;
import app.booking.data.RecordStatus;
import app.booking.data.SalonSetupStep;
import app.dialog.ConfirmDialogFragment;
import app.dialog.FeedbackDialog;
import app.dialog.FillInfoFbUserDialog;
import app.dialog.LocationGuideListener;
import app.dialog.LoginChoiceDialog;
import app.dialog.MessageDialogFragment;
import app.dialog.RejoinDialog;
import app.dialog.UsernameDialog;
import app.event.CartEventBus;
import app.event.FilterEventBus;
import app.event.MessageEventBus;
import app.event.NetworkChangeEventBus;
import app.event.PaymentEventBus;
import app.event.SearchEventBus;
import app.event.ToastEventBus;
import app.notification.NotificationViewModel;
import app.notification.ui.EnableNotificationDialog;
import app.notification.ui.NotificationActionListener;
import app.notification.ui.NotificationRequireType;
import app.notification.ui.NotificationWarningFragment;
import app.notification.ui.NotificationWarningType;
import app.parse.model.AppUser;
import app.ui.booking.BaseFragment;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.DateHelper;
import app.util2.NetworkSnackbar;
import app.util2.ViewUtils;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.AddCardActivity;
import jp.co.calralix.sybetix.activity.CreditCardErrorActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.DeepLinkActivity;
import jp.co.calralix.sybetix.activity.FirebaseDynamicLinkActivity;
import jp.co.calralix.sybetix.activity.LoginActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.PostReviewActivity;
import jp.co.calralix.sybetix.activity.SplashActivity;
import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.co.calralix.sybetix.activity.TutorialActivity;
import jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity;
import jp.co.calralix.sybetix.activity.VerifyEmailActivity;
import jp.co.calralix.sybetix.activity.WaitingDoneListActivity;
import jp.co.calralix.sybetix.customview.CardErrorAfterTreamentLayout;
import jp.co.calralix.sybetix.customview.CardErrorBefore4DaysLayout;
import jp.co.calralix.sybetix.fragment.CardErrorBefore2DaysDialogFragment;
import jp.co.calralix.sybetix.fragment.dialog.AnnounceNewMenuItemDesignDialog;
import jp.co.calralix.sybetix.fragment.dialog.PromotionPopupDialogFragment;
import jp.co.calralix.sybetix.fragment.dialog.RewardNalistPopupDialogFragment;
import jp.co.calralix.sybetix.model.gson.CardError;
import jp.co.calralix.sybetix.model.gson.PointRewardModel;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;
import jp.co.calralix.sybetix.view.login_screen.NewLoginActivity;
import jp.co.calralix.sybetix.view.register_screen.RegisterSMSActivity;
import jp.sybetix.app.android.R;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import app.util.BindingAdapters;
import com.google.android.gms.tasks.Tasks;

public abstract class AppBaseActivity extends InjectableActivity {
    public ActionBar actionBar;
    public CardErrorAfterTreamentLayout cardErrorAfterTreatmentLayout;
    public CardErrorBefore4DaysLayout cardErrorBefore4DaysLayout;
    public TextView countDownText;
    /**
     * Drives the countdown text in the done-confirmation overlay. startExpiryCountDown replaces
     * it, and onStop and onDestroy cancel it and set it to null, so at most one runs per activity.
     */
    public CountDownTimer expiryTimer;
    /**
     * Deadline for the done-confirmation countdown, set from the "expiredDate" entry in
     * onExpiredDateFetched. While it is null, startExpiryCountDown does nothing.
     */
    public Date expiredDate;
    public FrameLayout doneConfirmLayout;
    public TextView doneConfirmText;
    public MessageDialogFragment networkErrorDialog;
    public ProgressDialog loadingDialog;
    /**
     * Fragment manager used by the dialog queue and by the error dialogs. onCreate sets it before
     * any dialog can be shown.
     */
    public FragmentManager dialogManager;
    /**
     * Only created on MainActivity for active customers in onStart, and cancelled in onStop, so it
     * runs only while the screen is started.
     */
    public CountDownTimer mainTimer;
    public NotificationViewModel viewModel;
    /**
     * Last status received from NetworkChangeEventBus. onStart shows it again, and the event
     * handler uses it to spot a change from DISCONNECTED to CONNECTED.
     */
    public NetworkSnackbar.ConnectionStatus connectionState;
    /**
     * The most recent notification warning from showNotificationDialog. The dismiss timer and the
     * dialog's buttons close whatever this points to, so only the latest warning is tracked.
     */
    public NotificationWarningFragment notificationDialog;
    public Toolbar toolbar;
    public static final String TAG = AppBaseActivity.class.getSimpleName();
    /**
     * True between onStop and the next onResume. The EventBus handlers read it to skip or defer
     * work while the screen is hidden.
     */
    public boolean isStopped = false;
    public boolean isActivityDestroyed = false;
    /**
     * Lets a subclass switch off the waiting-done count that checkTutorialStatus requests for
     * ixtetia users.
     */
    public boolean tutorialCheckEnabled = true;
    /**
     * Set when a CartEventBus event arrives while stopped. onStart clears it and runs
     * checkActiveCustomer once.
     */
    public boolean needsCustomerCheck = false;
    /**
     * Set in onPause and cleared by checkTutorialStatus, so onResume repeats the tutorial check
     * only after a real pause.
     */
    public boolean wasPaused = false;
    /**
     * True only when the last expiry data held a valid count and date. setDoneConfirmVisible(true)
     * shows the overlay only while this holds.
     */
    public boolean hasDoneConfirmation = false;
    /**
     * Lets onReviewCountFetched request the point reward once. showPaymentConfirm resets it so the
     * next review check may ask again.
     */
    public boolean isPopupShown = false;
    public boolean isPendingResume = false;
    /**
     * True while PostReviewActivity is open for result 500. checkPostReviewPrompt skips the cloud
     * count while it is set.
     */
    public boolean isReviewPending = false;
    /**
     * Blocks a second two-day card-error popup until the first is skipped, unless a detail popup
     * is asked for.
     */
    public boolean isCardErrorDialogShowing = false;
    public boolean isPendingPermission = false;
    public boolean hasBankWarning = false;
    public boolean isLoggedIn = true;
    /**
     * Holds the dialog on screen at the head, followed by those waiting. showDialogFragment adds
     * to it and showNextDialog removes the head and shows the next one.
     */
    public final LinkedBlockingQueue<DialogFragment> dialogQueue = new LinkedBlockingQueue<>();
    /**
     * One hour in one-second ticks. The remaining time is kept in SybetixApplication.instance, so
     * every activity reads the same cooldown even though each activity owns its own timer.
     */
    public final CountDownTimer cooldownTimer = new CountDownTimer(3600000L, 1000L) {
        @Override
        public void onFinish() {
            // Resetting to the full hour marks the cooldown as over, because
            // requireNotificationPermission treats exactly 3600000 as free to prompt.
            SybetixApplication.instance.updateIntervalMillis = 3600000L;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: ten minutes after start this stores 3000000, which blocks the customer
            // prompt until the timer ends.
            SybetixApplication.instance.updateIntervalMillis = millisUntilFinished;
        }
    };
    /**
     * Closes the notification warning if it is still open one hour after the prompt, then starts a
     * fresh cooldown. Starting it again through cancel and start restarts the full hour.
     */
    public final CountDownTimer notificationDismissTimer = new CountDownTimer(3600000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // notificationDialog must already be set, which showNotificationDialog does before
            // requireNotificationPermission starts this timer.
            AppBaseActivity.this.notificationDialog.dismissAllowingStateLoss();
            AppBaseActivity.this.cooldownTimer.cancel();
            AppBaseActivity.this.cooldownTimer.start();
        }
    };

    static {
        // Runs once when the class loads, before any subclass inflates layouts, so vector
        // drawables can be loaded from resource references through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Serves as the completion listener for launchReviewFlow in onReviewFlowResult. The outcome is
     * read and discarded, so the review flow never changes app state.
     */
    public static void awaitTaskQuietly(Task task) {
        // isComplete() is called only when the task neither succeeded nor was canceled.
        if (!task.isSuccessful() && !task.isCanceled()) {
            task.isComplete();
        }
    }

    /**
     * Shows a short snackbar centred in its parent with a custom background. resTextColorId goes
     * straight to setTextColor, which takes a colour value.
     */
    public static void showSnackbar(View rootView, int resMessageId, Drawable resBackgroundDrawable, int resTextColorId) {
        String message = rootView.getContext().getString(resMessageId);
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        View currentView = snackbar.getView();
        // The cast requires FrameLayout layout params. Gravity.CENTER moves the snackbar to the
        // middle of its parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) currentView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        currentView.setBackground(resBackgroundDrawable);
        TextView textView = (TextView) currentView.findViewById(com.stripe.android.R.id.snackbar_text);
        textView.setTextColor(resTextColorId);
        // Below API 23, horizontal centring through gravity is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // The edited params are assigned back so the gravity change applies to the snackbar view.
        currentView.setLayoutParams(params);
        snackbar.show();
    }

    /**
     * Posts PlaceholderModel only when the Parse call succeeded. A failed call posts nothing and
     * shows nothing.
     */
    public static void postRefreshEvent(ParseException e) {
        if (e == null) {
            EventBus.getDefault().post(new PlaceholderModel());
        }
    }

    // Starts the Play in-app review flow, or fails the task when the Play Store is unavailable.
    public static void requestInAppReview(AppBaseActivity activity) {
        Context appContext = activity.getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        Context context = appContext == null ? activity : appContext;
        com.google.android.play.core.review.ReviewManager manager = com.google.android.play.core.review.ReviewManagerFactory.create(context);
        Task task = manager.requestReviewFlow();
        // The manager is passed along so onReviewFlowResult launches the flow with the same
        // ReviewManager that made the request.
        task.addOnCompleteListener(result -> activity.onReviewFlowResult(manager, result));
    }

    public static void checkCardErrors(AppBaseActivity activity) {
        activity.checkCardErrorPopup();
    }

    public static void checkReviewPrompt(AppBaseActivity activity) {
        activity.checkPostReviewPrompt();
    }

    /**
     * Finishes a login for the given activity; a null activity throws a NullPointerException at
     * once. A current user must exist, because its status is read first.
     */
    public static void onLoginSucceeded(AppBaseActivity activity, boolean fromBooking) {
        if (activity == null) {
            throw null;
        }
        // An inactive account is logged out and only the message is shown. None of the steps below
        // run for it.
        if (TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.INACTIVE.toString())) {
            ParseUser.logOutInBackground();
            activity.showMessage(activity.getString(R.string.msg_login_inactive_facebook));
            return;
        }
        ViewUtils.hideKeyboard(activity);
        // The installation is linked to the new user before the toast and the analytics update, so
        // pushes follow the account.
        activity.saveInstallationUser();
        activity.showToast(R.string.login_success);
        AnalyticsTracker.getInstance(activity.getBaseContext()).updateUserRole();
        // The argument is true for every role except Ixtetia.
        AppPreferences.clearSearchSettings(AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Ixtetia);
        AppPreferences.removeKey("atone_token");
        AppPreferences.clearSearchHashtagHistory();
        AppUser.registerUpdateCallback();
        AppUser.importFollowers();
        // The ToastEventBus event is posted only for logins that started from a booking.
        if (fromBooking) {
            EventBus.getDefault().post(new ToastEventBus());
        }
    }

    /**
     * Same gate as onLoginSucceeded for inactive accounts. It differs by choosing the toast from
     * the Facebook link and by leaving search settings and the keyboard alone.
     */
    public static void onRegisterSucceeded(AppBaseActivity activity) {
        if (activity == null) {
            throw null;
        }
        if (TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.INACTIVE.toString())) {
            ParseUser.logOutInBackground();
            activity.showMessage(activity.getString(R.string.msg_login_inactive_facebook));
            return;
        }
        // An account already linked to Facebook gets the login message, and any other new account
        // gets the register message.
        if (ParseFacebookUtils.isLinked(ParseUser.getCurrentUser())) {
            activity.showToast(R.string.login_success);
        } else {
            activity.showToast(R.string.register_success);
        }
        AnalyticsTracker.getInstance(activity.getBaseContext()).updateUserRole();
        AppUser.registerUpdateCallback();
        AppUser.importFollowers();
        activity.saveInstallationUser();
        AppPreferences.removeKey("atone_token");
        AppPreferences.clearSearchHashtagHistory();
    }

    /**
     * Forwards to showNextDialog, which removes this dialog from the queue and adds the next one.
     */
    public static void dismissQueuedDialog(AppBaseActivity activity, DialogFragment dialog) {
        activity.showNextDialog(dialog);
    }

    /**
     * Opens the system notification settings for this app. The "app_package" and "app_uid" extras
     * and the APP_PACKAGE extra are all set so one intent serves older and newer platform
     * versions.
     */
    public static void openNotificationSettings(AppBaseActivity activity) {
        if (activity == null) {
            throw null;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        activity.startActivity(intent);
    }

    /**
     * Calls checkinOpenApp with true; checkTutorialPopup makes the same call with false. The
     * result arrives through ResultBooleanCallback.
     */
    public final void refreshUserData() {
        CloudApi.checkinOpenApp(true, new ResultBooleanCallback(this));
    }

    /**
     * Asks before dialing, showing the number formatted for display. The dialog cannot be
     * cancelled, so the user must pick a button.
     */
    public void showCallConfirm(final String phoneNumber) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(PhoneNumberUtils.formatNumber(phoneNumber), getString(R.string.label_call), getString(R.string.common_cancel));
        dialog.setCancelable(false);
        dialog.listener = new LocationGuideListener() {
            @Override
            public void onSkip(String tag) {
            }

            @Override
            public void onConfirm(String tag, boolean saveBeaconInfo, Bundle extra) {
                // The boolean carries the button choice here, and only the confirming button
                // dials.
                if (saveBeaconInfo) {
                    AppUtils.dialPhone(phoneNumber);
                }
            }
        };
        dialog.show(getSupportFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    /**
     * Reports every Firebase error with trackAppError before choosing a message. Too-many-requests
     * errors get the device-blocked text, and auth errors are split by error code.
     */
    public final void handleAuthException(com.google.firebase.FirebaseException e, LocationGuideListener listener) {
        CloudApi.trackAppError("firebase", e);
        if (e instanceof com.google.firebase.FirebaseTooManyRequestsException) {
            showErrorMessage(getString(R.string.warn_device_blocked_by_firebase), listener);
        } else if (e instanceof com.google.firebase.auth.FirebaseAuthException) {
            String errorCode = ((com.google.firebase.auth.FirebaseAuthException) e).getErrorCode();
            // c starts at 65535, meaning no known code. The hash tests only pick a candidate, and
            // equals confirms it: invalid verification code gives 0, invalid phone number 1,
            // session expired 2.
            char c = 65535;
            int hashCode = errorCode.hashCode();
            if (hashCode != -1904937287) {
                if (hashCode != -264343067) {
                    if (hashCode == -6088302 && errorCode.equals("ERROR_INVALID_VERIFICATION_CODE")) {
                        c = 0;
                    }
                } else if (errorCode.equals("ERROR_SESSION_EXPIRED")) {
                    c = 2;
                }
            } else if (errorCode.equals("ERROR_INVALID_PHONE_NUMBER")) {
                c = 1;
            }
            if (c == 0) {
                showErrorDialog(getString(R.string.warn_otp_code_incorrect), listener);
            } else if (c == 1) {
                showErrorDialog(getString(R.string.warn_phone_number_invalid_format), listener);
            } else if (c != 2) {
                // Any other auth error code shows the exception's own message.
                showErrorDialog(e.getMessage(), listener);
            } else {
                // Example: "ERROR_SESSION_EXPIRED" gives c = 2, which lands here and shows a
                // titled error dialog about the expired code.
                MessageDialogFragment dialog = MessageDialogFragment.newInstanceWithTitle(getString(R.string.txt_error), getString(R.string.txt_auth_false_because_expired_otp), false);
                if (listener != null) {
                    dialog.listener = listener;
                }
                // Shown directly through dialogManager instead of the queue, like every
                // showErrorDialog branch in this method.
                dialog.show(this.dialogManager, MessageDialogFragment.class.getSimpleName());
            }
        } else {
            showErrorDialog(e.getMessage(), listener);
        }
    }

    /**
     * On success, shows the new-design announcement to users whose account predates the configured
     * release date. A config error goes to handleError with the network toast on.
     */
    public void onConfigFetched(ParseConfig config, ParseException e) {
        if (e != null) {
            handleError(e, true, null);
            return;
        }
        Date releasedDate = null;
        if (config.get("releasedDate") != null) {
            Object object = config.get("releasedDate");
            // A missing value, JSONObject.NULL or a non-Date value leaves releasedDate null, so no
            // announcement appears.
            if (!(object == null || object == JSONObject.NULL || !(object instanceof Date))) {
                releasedDate = (Date) object;
            }
        }
        // Example: a release date later than the user's createdAt makes compareTo positive, and
        // the dialog shows while the preference flag is still false. This method only reads that
        // flag.
        if (releasedDate != null && releasedDate.compareTo(ParseUser.getCurrentUser().getCreatedAt()) > 0 && !AppPreferences.getBooleanOrDefault("setting_is_showed_popup_ver_4_2", false)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            DialogFragment dialog = new AnnounceNewMenuItemDesignDialog();
            dialog.setCancelable(false);
            dialog.show(fragmentManager, AnnounceNewMenuItemDesignDialog.class.getSimpleName());
        }
    }

    /**
     * Runs only for a logged-in customer whose status is ACTIVE. The card-error count comes back
     * through FunctionResultCallback.
     */
    public final void checkActiveCustomer() {
        if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer && TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.ACTIVE.toString())) {
            CloudApi.countBookingCardError(new FunctionResultCallback(this));
        }
    }

    /**
     * The preference holds "yyyy/MM/dd-objectId", written by showCheckInPopup. A stored value
     * matching today and this user skips the check, so the popup appears at most once a day per
     * user.
     */
    public void checkRejoinPopup() {
        String dayShowRejoin = AppPreferences.getString2("DAY_SHOW_REJOIN_POPUP", "");
        String todayDate = DateHelper.formatDate(new Date(), "yyyy/MM/dd");
        // The tutorial must also be FINISHED. Otherwise the check-in popup is not requested at
        // all.
        if ((TextUtils.equals(dayShowRejoin, "") || !TextUtils.equals(dayShowRejoin, todayDate + "-" + ParseUser.getCurrentUser().getObjectId())) && TextUtils.equals(ParseUser.getCurrentUser().getString("tutorialProcess"), SalonSetupStep.FINISHED.toString())) {
            checkTutorialPopup();
        }
    }

    /**
     * Spaces out the permission request for guests and customers with a counter kept in default
     * shared preferences. Push already enabled resets the counter to 0.
     */
    public void handleNotificationPrompt() {
        ParseUser user = ParseUser.getCurrentUser();
        if (user == null || AppUtils.getUserRole(user) == AccountType.Customer) {
            int status = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext()).getInt("show_request_enable_notification_by_click_flow", 0);
            if (this.viewModel.isPushEnabled()) {
                AppPreferences.setNotificationRequestFlow(0);
            } else if (status == 0) {
                requestNotificationPermission();
                AppPreferences.setNotificationRequestFlow(status + 1);
            } else if (status == 1 || status == 2) {
                AppPreferences.setNotificationRequestFlow(status + 1);
            } else if (status == 3) {
                requestNotificationPermission();
                AppPreferences.setNotificationRequestFlow(1);
            }
        }
    }

    /**
     * A successful request launches the review flow with the returned ReviewInfo. A failed request
     * only reads the exception message, so nothing is shown.
     */
    public void onReviewFlowResult(com.google.android.play.core.review.ReviewManager manager, Task task) {
        if (task.isSuccessful()) {
            com.google.android.play.core.review.ReviewInfo reviewInfo = (com.google.android.play.core.review.ReviewInfo) task.getResult();
            if (manager == null) {
                throw null;
            }
            Task future = manager.launchReviewFlow(this, reviewInfo);
            future.addOnCompleteListener(AppBaseActivity::awaitTaskQuietly);
            return;
        }
        task.getException().getMessage();
    }

    /**
     * Applies only to logged-in ixtetia users with push disabled. isStaffLogin is false, so the
     * customer cooldown never gates this prompt.
     */
    public void requireIxtetiaNotification() {
        if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia && !this.viewModel.isPushEnabled()) {
            SybetixApplication app = SybetixApplication.instance;
            // SybetixApplication.instance.isRunning lets the ixtetia prompt appear once across
            // activities until dismissDialog is called with clearRunning.
            if (!app.isRunning) {
                app.isRunning = true;
                requireNotificationPermission(NotificationRequireType.IXTETIA_REQUIRE_NOTIFICATION, false, false);
            }
        }
    }

    /**
     * Sends user properties and events from a cloud result to analytics. A Parse error goes to
     * handleError, and nothing is sent without a current user or with a null or empty map.
     */
    public void trackUserProperties(Map params, ParseException e) {
        if (e != null) {
            handleError(e, true, null);
            return;
        }
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);
        if (tracker == null) {
            throw null;
        } else if (!(ParseUser.getCurrentUser() == null || params == null || params.isEmpty())) {
            // Expected shape is a map with optional "props" and "events" entries, each itself a
            // map.
            if (params.get("props") != null) {
                Map props = (Map) params.get("props");
                if (props != null) {
                    // Each props entry goes to setUserProperty with its value turned into a
                    // string; a null value is passed as null.
                    for (Map.Entry entry : (Set<Map.Entry>) props.entrySet()) {
                        if (entry.getValue() != null) {
                            tracker.analytics.setUserProperty((String) entry.getKey(), entry.getValue().toString());
                        } else {
                            tracker.analytics.setUserProperty((String) entry.getKey(), null);
                        }
                    }
                }
            }
            if (params.get("events") != null) {
                Map events = (Map) params.get("events");
                if (events != null) {
                    // Each entry is logged as its own event named "events" whose bundle holds one
                    // key. Example: {a=b, c=d} gives two logEvent calls, with bundles {a=b} and
                    // {c=d}. Values are cast to String.
                    for (Map.Entry entry : (Set<Map.Entry>) events.entrySet()) {
                        Bundle eventBundle = new Bundle();
                        if (entry.getValue() != null) {
                            eventBundle.putString((String) entry.getKey(), (String) entry.getValue());
                        } else {
                            eventBundle.putString((String) entry.getKey(), null);
                        }
                        tracker.analytics.logEvent("events", eventBundle);
                    }
                }
            }
        }
    }

    /**
     * Picks a warning type and shows the notification warning, unless notifications are already
     * enabled for the app, in which case it returns at once.
     */
    public void requireNotificationPermission(NotificationRequireType requireType, boolean isStaffLogin, boolean isGuest) {
        if (NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()) {
            return;
        }
        // Stays GUEST_NO_NOTI_PERMISSION whenever no branch below replaces it, as when the runtime
        // permission is granted but notifications are switched off.
        NotificationWarningType notificationWarningType = NotificationWarningType.GUEST_NO_NOTI_PERMISSION;
        boolean timerRestarted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later the POST_NOTIFICATIONS runtime permission decides the path.
            // A denied permission picks a warning by role.
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
                // The onboarding type shows EnableNotificationDialog instead of a warning, unless
                // the onboarding flag is set. It always returns here.
                if (requireType == NotificationRequireType.BOARD_REQUIRE_NOTIFICATION) {
                    if (!AppPreferences.getBooleanOrDefault("is_show_require_notification_onboard", false)) {
                        NotificationPermissionListener dialogListener = new NotificationPermissionListener(this);
                        Intrinsics.checkNotNullParameter(dialogListener, "listener");
                        EnableNotificationDialog dialog = new EnableNotificationDialog();
                        dialog.listener = dialogListener;
                        dialog.setCancelable(false);
                        showDialogFragment(dialog, "", false);
                    }
                    return;
                }
                notificationWarningType = NotificationWarningType.GUEST_NO_NOTI_PERMISSION;
                // The stored denial flag, written in onRequestPermissionsResult, chooses between
                // "no permission" and "denied" warnings. A guest requireType keeps the guest
                // default in the first branch.
                if (!AppPreferences.isNotificationPermissionDenied()) {
                    // Ordinal 0 maps to the customer warnings, 1 to the ixtetia ones and 2 to the
                    // guest ones, here and in getDeniedPermissionState. Reordering
                    // NotificationRequireType changes which warning appears.
                    int ordinal = requireType.ordinal();
                    if (ordinal == 0) {
                        if (isGuest) {
                            notificationWarningType = NotificationWarningType.GUEST_NO_NOTI_PERMISSION;
                        } else {
                            notificationWarningType = NotificationWarningType.CUSTOMER_NO_NOTI_PERMISSION;
                        }
                    } else if (ordinal == 1) {
                        notificationWarningType = NotificationWarningType.IXTETIA_NO_NOTI_PERMISSION;
                    }
                } else {
                    int ordinal = requireType.ordinal();
                    if (ordinal == 0) {
                        notificationWarningType = NotificationWarningType.CUSTOMER_DENIED_NOTI_PERMISSION;
                    } else if (ordinal == 1) {
                        notificationWarningType = NotificationWarningType.IXTETIA_DENIED_NOTI_PERMISSION;
                    } else if (ordinal == 2) {
                        notificationWarningType = NotificationWarningType.GUEST_DENIED_NOTI_PERMISSION;
                    }
                }
            } else {
                // The permission is granted but notifications are off, so both timers are stopped
                // and the guest default warning is used below.
                this.notificationDismissTimer.cancel();
                this.cooldownTimer.cancel();
            }
        } else {
            // Below Android 13 there is no runtime permission to ask for, so the "denied"
            // warnings, which send the user to settings, are used.
            notificationWarningType = getDeniedPermissionState(requireType);
        }
        // Only a customer type with isStaffLogin true goes through the hourly cooldown. Every
        // other call shows the warning at once.
        if (requireType == NotificationRequireType.CUSTOMER_REQUIRE_NOTIFICATION && isStaffLogin) {
            // Customers see the prompt again only once the hourly cooldown has run out.
            if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                long intervalMillis = SybetixApplication.instance.updateIntervalMillis;
                // The cooldown counts as over below one second or at exactly 3600000, the value
                // cooldownTimer.onFinish stores. Example: 2400000 left, twenty minutes in, shows
                // nothing.
                if (intervalMillis < 1000L || intervalMillis == 3600000L) {
                    hideKeyboard();
                    this.notificationDismissTimer.cancel();
                    // Starting the dismiss timer here closes the warning after an hour if the user
                    // never answers.
                    this.notificationDismissTimer.start();
                    timerRestarted = true;
                }
            }
            // A non-customer user leaves timerRestarted false, so this branch then shows nothing.
            if (timerRestarted) {
                showNotificationDialog(notificationWarningType, AppPreferences.isNotificationPermissionDenied(), true);
            }
        } else {
            showNotificationDialog(notificationWarningType, AppPreferences.isNotificationPermissionDenied(), false);
        }
    }

    /**
     * Unlike onLoginSucceeded, this shows the deactivated-user message and skips analytics, search
     * settings and followers.
     */
    public void onLoginCompleted() {
        // The PlaceholderModel is posted before the inactive check, so it happens even when the
        // account is then logged out.
        EventBus.getDefault().post(new PlaceholderModel());
        if (TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.INACTIVE.toString())) {
            ParseUser.logOutInBackground();
            showMessage(getString(R.string.this_user_has_been_deactive));
            return;
        }
        AppPreferences.clearSearchHashtagHistory();
        saveInstallationUser();
        showToast(R.string.login_success);
    }

    /**
     * Asks only on screens that isActiveCustomerScreen allows. The answer arrives through
     * GenericResultCallback.
     */
    public final void checkCardErrorPopup() {
        if (isActiveCustomerScreen()) {
            CloudApi.countBookingCardError(new GenericResultCallback(this));
        }
    }

    /**
     * Skipped while a review screen is pending. The count comes back through
     * IntegerResultCallback.
     */
    public final void checkPostReviewPrompt() {
        if (!this.isReviewPending) {
            CloudApi.countBookingNotReviewed(new IntegerResultCallback(this));
        }
    }

    /**
     * Clears the countdown text, posts PlaceholderModel and clears hashtag history on every call.
     * The avatar dialog is the only conditional part.
     */
    public void showAvatarUpdatePopup() {
        TextView textView = this.countDownText;
        if (textView != null) {
            textView.setText("");
        }
        EventBus.getDefault().post(new PlaceholderModel());
        AppPreferences.clearSearchHashtagHistory();
        ParseUser user = ParseUser.getCurrentUser();
        // The avatar prompt is only for customers without an avatar, and never on MainActivity or
        // LoginActivity.
        if (user != null && AppUtils.getUserRole(user) == AccountType.Customer && !AppUtils.hasAvatar(user) && !(this instanceof MainActivity) && !(this instanceof LoginActivity)) {
            // The flag key includes the user's objectId and defaults to true, so each user is
            // asked until their own flag turns false.
            if (AppPreferences.getBooleanOrDefault("setting_show_pop_up_update_avatar_" + ParseUser.getCurrentUser().getObjectId(), true)) {
                UsernameDialog dialog = new UsernameDialog();
                dialog.listener = new AvatarPopupCallback(this);
                dialog.setCancelable(false);
                showDialogFragment(dialog, UsernameDialog.class.getSimpleName(), true);
            }
        }
    }

    /**
     * Clears wasPaused even when the check does not run, so onResume skips it until the next
     * pause.
     */
    public final void checkTutorialStatus() {
        if (ParseUser.getCurrentUser() != null) {
            this.wasPaused = false;
            // Only ixtetia users who finished the tutorial get the waiting-done count, and only
            // while tutorialCheckEnabled is true. The answer comes through SettingsMapCallback.
            if (this.tutorialCheckEnabled && TextUtils.equals(ParseUser.getCurrentUser().getString("tutorialProcess"), SalonSetupStep.FINISHED.toString()) && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                CloudApi.countWaitingDone(new SettingsMapCallback(this));
            }
        }
    }

    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Safe to call without a prior showLoading: a missing or hidden dialog is left alone.
     */
    public void hideLoading() {
        ProgressDialog progressDialog = this.loadingDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * remove returns false for a dialog that is not queued, so nothing changes. Example: queue [A,
     * B, C], A removed, B added under its class name and left at the head as the dialog now on
     * screen.
     */
    public final void showNextDialog(DialogFragment dialog) {
        if (this.dialogQueue.remove(dialog) && !this.dialogQueue.isEmpty()) {
            DialogFragment nextDialog = this.dialogQueue.peek();
            // The next dialog is skipped if a fragment with its class name as tag is already
            // attached, so two queued dialogs of one class do not appear together.
            if (nextDialog != null && this.dialogManager.findFragmentByTag(nextDialog.getClass().getSimpleName()) == null) {
                FragmentManager fragmentManager = this.dialogManager;
                String tag = nextDialog.getClass().getSimpleName();
                // Each shown dialog also gets a new DialogLifecycleCallback registered on the same
                // manager.
                fragmentManager.beginTransaction().add(nextDialog, tag).commitAllowingStateLoss();
                fragmentManager.registerFragmentLifecycleCallbacks(new DialogLifecycleCallback(this), false);
            }
        }
    }

    /**
     * Finds the dialog by its class simple name, not by instance, so any attached dialog of the
     * same class is dismissed. Any exception is swallowed after its message is read.
     */
    public void dismissDialog(DialogFragment dialog, boolean clearRunning) {
        try {
            DialogFragment targetDialog = (DialogFragment) this.dialogManager.findFragmentByTag(dialog.getClass().getSimpleName());
            if (targetDialog != null) {
                targetDialog.dismissAllowingStateLoss();
                // Passes the attached instance, which is the one in the queue when
                // showDialogFragment added it.
                showNextDialog(targetDialog);
            }
            if (clearRunning) {
                // This resets the flag that requireIxtetiaNotification sets, so that prompt can
                // appear again.
                SybetixApplication.instance.isRunning = false;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * These fragment helpers use commitAllowingStateLoss, so they still commit after state is
     * saved, and such a change can be lost if the activity is recreated.
     */
    public void removeFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public void replaceFragment(int containerId, BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, null).commitAllowingStateLoss();
    }

    public void replaceFragmentWithAnimation(int containerId, BaseFragment fragment, String tag) {
        // Animations are given as enter, exit, pop enter and pop exit, so going back slides the
        // fragment out to the right.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right).replace(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public void replaceFragmentToBackStack(int containerId, BaseFragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * Hook read by setupToolbar. Returning false leaves out the home-up arrow and its custom icon.
     */
    public boolean shouldShowHomeUp() {
        return true;
    }

    public void requestWindowTransitions() {
        // Like any window feature, these must be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    }

    /**
     * With the overlay off, shared elements are drawn inside their own view hierarchy during
     * transitions instead of above the whole window.
     */
    public void disableSharedElementOverlay() {
        getWindow().setSharedElementsUseOverlay(false);
    }

    /**
     * Hiding always works; showing works only while hasDoneConfirmation is true. A missing overlay
     * makes both no-ops.
     */
    public void setDoneConfirmVisible(boolean visible) {
        FrameLayout frameLayout = this.doneConfirmLayout;
        if (frameLayout != null) {
            if (!visible) {
                frameLayout.setVisibility(View.GONE);
            } else if (this.hasDoneConfirmation) {
                frameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shortcut for handleError with the network toast on and no listener.
     */
    public void showError(Exception e) {
        handleError(e, true, null);
    }

    /**
     * Layouts without R.id.exitPreviewBtn make this a no-op. Showing also sets a click listener
     * that returns straight to MainActivity.
     */
    public void setExitPreviewVisible(boolean visible) {
        View v = findViewById(R.id.exitPreviewBtn);
        if (v != null && visible) {
            v.setVisibility(View.VISIBLE);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v2) {
                    Intent intent = new Intent(AppBaseActivity.this, MainActivity.class);
                    // Together with finish() and no transition, this drops straight back to
                    // MainActivity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppBaseActivity.this.startActivity(intent);
                    AppBaseActivity.this.overridePendingTransition(0, 0);
                    AppBaseActivity.this.finish();
                }
            });
        } else if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Turns an exception into user feedback. Parse errors branch on their code,
     * AuthenticatorException and Firebase errors have their own paths, and anything else shows its
     * message through the queue.
     */
    public void handleError(Exception e, boolean showNetworkToast, LocationGuideListener listener) {
        // Every error goes to Crashlytics before any branch, including those that end in logout.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        if (e instanceof ParseException) {
            CloudApi.trackAppError("parse", e);
            ParseException pe = (ParseException) e;
            int code = pe.getCode();
            // Codes 100 and 124 only show a network toast, and only when showNetworkToast is true.
            // No dialog appears for them.
            if (code == 100 || code == 124) {
                if (showNetworkToast) {
                    showToastMessage(getString(R.string.network_error));
                }
            } else if (code == 202) {
                // Code 202 shows the username-taken dialog directly, outside the queue.
                MessageDialogFragment.newInstance(getString(R.string.error_username_already_exists)).show(this.dialogManager, MessageDialogFragment.class.getSimpleName());
            } else if (code != 206 && code != 209) {
                if (code == 410) {
                    showErrorById(R.string.msg_salon_invitation_expired, listener);
                } else if (code == 141) {
                    // A "Login required." message logs out through SessionLogOutCallback and shows
                    // nothing else.
                    if (TextUtils.equals(e.getMessage(), "Login required.")) {
                        ParseUser.logOutInBackground(new SessionLogOutCallback(this));
                        return;
                    }
                    String message = e.getMessage();
                    char c = 65535;
                    // As in handleAuthException, the hash only preselects and equals decides. Only
                    // this exact message is swapped for the localized text; other 141 messages are
                    // shown as received.
                    if (message.hashCode() == -1865899560 && message.equals("This reservation has been processed.")) {
                        c = 0;
                    }
                    if (c != 0) {
                        showErrorMessage(message, listener);
                    } else {
                        showErrorMessage(getString(R.string.this_reservation_has_been_processed), listener);
                    }
                } else if (code == 142) {
                    showErrorResId(R.string.warn_phone_number_email_invalid_format, listener);
                } else if (code == 251) {
                    ParseUser.logOutInBackground(new LogOutResultCallback(this));
                } else if (code != 252) {
                    switch (code) {
                        case 9007:
                            showTitledError(getString(R.string.txt_cannot_change_reservation_method_title), getString(R.string.txt_cannot_change_reservation_method_content), listener);
                            return;
                        case 9008:
                            showErrorById(R.string.error_confirm_booking_has_expired, listener);
                            return;
                        case 9009:
                            showErrorById(R.string.error_decline_booking_has_expired, listener);
                            return;
                        default:
                            switch (code) {
                                case 9014:
                                    // For a PENDING user with code 9014, a two-button alert offers
                                    // to go to login. Both buttons call the listener, so callers
                                    // must pass one on this path.
                                    if (ParseUser.getCurrentUser() != null && TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.PENDING.toString())) {
                                        String message2 = getString(R.string.error_phone_exists);
                                        String yesButton = getString(R.string.txt_go_to_login);
                                        String noButton = getString(R.string.common_cancel);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setMessage(message2).setNegativeButton(noButton, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface di, int which) {
                                                listener.onSkip(di.getClass().getSimpleName());
                                            }
                                        }).setPositiveButton(yesButton, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface di, int which) {
                                                listener.onConfirm(di.getClass().getSimpleName(), true, new Bundle());
                                            }
                                        });
                                        AlertDialog dialog = builder.create();
                                        dialog.show();
                                        // getButton returns null until the dialog is shown, so the
                                        // colours are set after show. -1 is the positive button
                                        // and -2 the negative one.
                                        Button okButton = dialog.getButton(-1);
                                        if (okButton != null) {
                                            okButton.setTextColor(ContextCompat.getColor(this, R.color.green_teal));
                                        }
                                        Button button = dialog.getButton(-2);
                                        if (button != null) {
                                            button.setTextColor(ContextCompat.getColor(this, R.color.black));
                                        }
                                        return;
                                    }
                                    // Users who are not PENDING get the plain phone-exists error
                                    // instead.
                                    showErrorResId(R.string.error_phone_exists, listener);
                                    return;
                                case 9015:
                                    showErrorResId(R.string.error_email_exists, listener);
                                    return;
                                case 9016:
                                    showErrorResId(R.string.warn_phone_number_not_exist, listener);
                                    return;
                                case 9017:
                                    showErrorResId(R.string.warn_email_not_exist, listener);
                                    return;
                                default:
                                    switch (code) {
                                        case 9019:
                                            showMessageDialog(R.string.error_cannot_join_salon_having_request_waiting_done);
                                            return;
                                        case 9020:
                                            showMessageDialog(R.string.warn_cannot_change_data_joined_salon);
                                            // Besides the message, 9020 and 9021 lock the current
                                            // ixtetia's schedule locally, which needs a logged-in
                                            // user.
                                            AppPreferences.setIxtetiaLockSchedule(ParseUser.getCurrentUser().getObjectId(), true);
                                            return;
                                        case 9021:
                                            showMessageDialog(R.string.warn_cannot_edit_schedule);
                                            AppPreferences.setIxtetiaLockSchedule(ParseUser.getCurrentUser().getObjectId(), true);
                                            return;
                                        default:
                                            // Any code not matched above shows the server message
                                            // in a direct dialog.
                                            showErrorDialog(e.getMessage(), listener);
                                            return;
                                    }
                            }
                    }
                } else {
                    showErrorResId(R.string.warn_verification_expired, listener);
                }
            } else {
                ParseUser.logOutInBackground(new LogOutResultCallback(this));
            }
        } else if (e instanceof AuthenticatorException) {
            // Uses the same title and text as the Firebase session-expired case.
            showTitledError(getString(R.string.txt_error), getString(R.string.txt_auth_false_because_expired_otp), listener);
        } else if (e instanceof com.google.firebase.FirebaseException) {
            // handleAuthException reports the error to trackAppError itself, so that tracking is
            // not done here.
            handleAuthException((com.google.firebase.FirebaseException) e, listener);
        } else {
            showErrorMessage(e.getMessage(), listener);
        }
    }

    /**
     * Needs R.id.toolbar_img_app_icon inside the toolbar. On MainActivity, hiding the icon also
     * hides the search toolbar.
     */
    public void setToolbarIconVisible(boolean visible) {
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            toolbar2.findViewById(R.id.toolbar_img_app_icon).setVisibility(visible ? View.VISIBLE : View.GONE);
            if (!visible && (this instanceof MainActivity)) {
                ((MainActivity) this).setSearchToolbarVisible(visible);
            }
        }
    }

    /**
     * Maps the require type's ordinal to a "denied" warning: 0 gives customer, 1 ixtetia, 2 guest.
     * Any other ordinal gives GUEST_NO_NOTI_PERMISSION.
     */
    public final NotificationWarningType getDeniedPermissionState(NotificationRequireType requireType) {
        NotificationWarningType notificationWarningType;
        int ordinal = requireType.ordinal();
        if (ordinal == 0) {
            notificationWarningType = NotificationWarningType.CUSTOMER_DENIED_NOTI_PERMISSION;
        } else if (ordinal != 1) {
            notificationWarningType = NotificationWarningType.GUEST_NO_NOTI_PERMISSION;
            if (ordinal == 2) {
                notificationWarningType = NotificationWarningType.GUEST_DENIED_NOTI_PERMISSION;
            }
        } else {
            notificationWarningType = NotificationWarningType.IXTETIA_DENIED_NOTI_PERMISSION;
        }
        return notificationWarningType;
    }

    /**
     * The resource id is spelled R.id.app_bar_devider. Layouts without that view make this a
     * no-op.
     */
    public void showAppBarDivider() {
        if (findViewById(R.id.app_bar_devider) != null) {
            findViewById(R.id.app_bar_devider).setVisibility(View.VISIBLE);
        }
    }

    public void hideAppBarDivider() {
        if (findViewById(R.id.app_bar_devider) != null) {
            findViewById(R.id.app_bar_devider).setVisibility(View.GONE);
        }
    }

    /**
     * Builds and queues the warning. When restartTimer is true, either button stops the dismiss
     * timer and starts a fresh cooldown, so a customer is not asked again within the hour.
     */
    public final void showNotificationDialog(final NotificationWarningType type, final boolean isDenied, final boolean restartTimer) {
        NotificationActionListener listener = new NotificationActionListener() {
            @Override
            public void onConfirm() {
                if (restartTimer) {
                    AppBaseActivity.this.notificationDismissTimer.cancel();
                    AppBaseActivity.this.cooldownTimer.cancel();
                    AppBaseActivity.this.cooldownTimer.start();
                }
                // Below Android 13, and on later versions once the permission was denied,
                // confirming opens the app's notification settings instead of the system prompt.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    AppBaseActivity.openNotificationSettings(AppBaseActivity.this);
                    AppBaseActivity.this.notificationDialog.dismiss();
                } else if (isDenied) {
                    AppBaseActivity.openNotificationSettings(AppBaseActivity.this);
                    AppBaseActivity.this.notificationDialog.dismiss();
                } else {
                    // Request code 1001 is the one onRequestPermissionsResult checks to record a
                    // denial.
                    AppBaseActivity.this.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
                    AppBaseActivity.this.notificationDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (restartTimer) {
                    AppBaseActivity.this.notificationDismissTimer.cancel();
                    AppBaseActivity.this.cooldownTimer.cancel();
                    AppBaseActivity.this.cooldownTimer.start();
                }
                AppBaseActivity.this.notificationDialog.dismiss();
            }
        };
        Intrinsics.checkNotNullParameter(type, "type");
        Bundle arguments = new Bundle();
        arguments.putSerializable("extra_notification_content_type", type);
        NotificationWarningFragment notificationWarningFragment = new NotificationWarningFragment();
        notificationWarningFragment.listener = listener;
        notificationWarningFragment.setArguments(arguments);
        notificationWarningFragment.setCancelable(false);
        // Stored before showing, so the timer and both buttons can dismiss this exact instance.
        this.notificationDialog = notificationWarningFragment;
        showDialogFragment(notificationWarningFragment, "notificationDialog", true);
    }

    /**
     * Also cancels the four-day banner's countdown and clears its field, since a hidden banner
     * needs no ticking timer.
     */
    public void hideCardErrorLayouts() {
        FrameLayout frameLayout = this.cardErrorBefore4DaysLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
            CardErrorBefore4DaysLayout cardErrorBefore4DaysLayout2 = this.cardErrorBefore4DaysLayout;
            CountDownTimer countDownTimer = cardErrorBefore4DaysLayout2.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                cardErrorBefore4DaysLayout2.countDownTimer = null;
            }
        }
        FrameLayout frameLayout2 = this.cardErrorAfterTreatmentLayout;
        if (frameLayout2 != null) {
            frameLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without a focused view. Focus is cleared after hiding so the keyboard is not
     * brought back by the same field.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            getCurrentFocus().clearFocus();
        }
    }

    /**
     * The popup for bookings about to be cancelled. A second one is blocked while one is showing,
     * unless isShowDetailPopup asks for the detail version.
     */
    public void showCardErrorBefore2Days(String cancelBookId, boolean isShowDetailPopup) {
        if (!this.isCardErrorDialogShowing || isShowDetailPopup) {
            this.isCardErrorDialogShowing = true;
            CardErrorBefore2DaysDialogFragment cardErrorDialogFragment = new CardErrorBefore2DaysDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_booking_id", cancelBookId);
            // extra_from_timeline records whether the popup was opened for details rather than by
            // the automatic check.
            bundle.putBoolean("extra_from_timeline", isShowDetailPopup);
            cardErrorDialogFragment.setArguments(bundle);
            showDialogFragment(cardErrorDialogFragment, CardErrorBefore2DaysDialogFragment.class.getSimpleName(), true);
            cardErrorDialogFragment.listener = new LocationGuideListener() {
                @Override
                public void onConfirm(String tag, boolean saveBeaconInfo, Bundle extra) {
                }

                @Override
                public void onSkip(String tag) {
                    // Skipping clears the guard, then the card errors are counted again for an
                    // active customer, so further bookings can get their own popup.
                    AppBaseActivity.this.isCardErrorDialogShowing = false;
                    if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer && TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.ACTIVE.toString())) {
                        CloudApi.countBookingCardError(new ResultCallback(this::onCardErrorResult));
                    }
                }

                public void onCardErrorResult(Object card, ParseException e) {
                    if (e == null) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        // The untyped cloud result is turned into JSON and read back as CardError,
                        // which fits maps and lists into the model's fields.
                        CardError cardError = gson.fromJson(gson.toJson(card), CardError.class);
                        if (cardError.getBookingAutoCancelIds() != null && !cardError.getBookingAutoCancelIds().isEmpty()) {
                            // Only the first id is shown. Example: ids ["b1", "b2"] show "b1", and
                            // skipping that popup can lead to "b2" on the next count.
                            AppBaseActivity.this.showCardErrorBefore2Days(cardError.getBookingAutoCancelIds().get(0), false);
                        } else if (cardError.getBookingPaymentErrorIds() != null && cardError.getBookingPaymentErrorIds().isEmpty() && cardError.getBookingCardChangeIds() != null && cardError.getBookingCardChangeIds().isEmpty()) {
                            AppBaseActivity activity = AppBaseActivity.this;
                            if (activity instanceof MainActivity) {
                                AppBaseActivity.checkReviewPrompt(activity);
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * Does nothing without R.id.toolbar in the layout. Otherwise the toolbar becomes the action
     * bar, with a title from getTitleText and overridable icons and colours.
     */
    public void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
            this.toolbar.setOverflowIcon(getResources().getDrawable(getOverflowIconRes()));
            this.actionBar = getSupportActionBar();
            ActionBar actionBar2 = this.actionBar;
            if (actionBar2 != null) {
                actionBar2.setTitle(getTitleText());
                if (shouldShowHomeUp()) {
                    this.actionBar.setDisplayHomeAsUpEnabled(true);
                    this.actionBar.setHomeAsUpIndicator(AppUtils.getDrawableFromRes(this, getBackIconRes()));
                }
            }
            // The default -1 keeps the layout's toolbar colour. Only a positive resource id is
            // applied.
            if (getToolbarColorRes() > 0) {
                this.toolbar.setBackgroundColor(getResources().getColor(getToolbarColorRes()));
            }
            // Any value of 0 or more is used as a colour resource. The default -1 leaves the
            // status bar alone.
            if (getStatusBarColorRes() >= 0) {
                Window window = getWindow();
                // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS setStatusBarColor has no visible
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(getStatusBarColorRes()));
            }
        }
    }

    /**
     * After the info dialog succeeds, fetches the current user again and then finishes the login,
     * carrying isBooking through FlagObjectCallback as fromBooking.
     */
    public void showUserInfoDialog(boolean isBooking) {
        FillInfoFbUserDialog dialog = new FillInfoFbUserDialog();
        dialog.listener = new FillInfoFbUserDialog.OnSuccessListener() {
            public void onComplete(boolean fromBooking, ParseObject user, ParseException e) {
                // Runs once the fetch completes; it hides the loading dialog before the login
                // steps.
                AppBaseActivity.this.hideLoading();
                AppBaseActivity.onLoginSucceeded(AppBaseActivity.this, fromBooking);
            }

            @Override
            public void onSuccess() {
                AppBaseActivity.this.showLoading();
                ParseObject object = ParseUser.getCurrentUser();
                boolean fromBooking = isBooking;
                FlagObjectCallback callback = new FlagObjectCallback(this::onComplete, fromBooking);
                object.fetchInBackground(callback);
            }
        };
        dialog.setCancelable(false);
        showDialogFragment(dialog, FillInfoFbUserDialog.class.getSimpleName(), true);
    }

    @Override
    public void attachBaseContext(Context context) {
        // Copies the current configuration so that only fontScale changes, fixed at 1.0 so the
        // system font size setting does not scale text. The override goes in before the base
        // context is attached.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
        if (io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(context, "base");
        // The base context is wrapped in a ViewPumpContextWrapper. The check above throws if its
        // Companion is still null.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Creates the after-treatment banner once and lays it over the content at full size. Later
     * calls make it visible again and update its data.
     */
    public final void showCardErrorAfterTreatment(CardError cardError) {
        if (this.cardErrorAfterTreatmentLayout == null) {
            this.cardErrorAfterTreatmentLayout = new CardErrorAfterTreamentLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            if (this instanceof MainActivity) {
                // On MainActivity the banner leaves a bottom margin from
                // R.dimen.activity_margin_48dp instead of covering the full height.
                params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.activity_margin_48dp);
            }
            addContentView(this.cardErrorAfterTreatmentLayout, params);
            this.cardErrorAfterTreatmentLayout.setCardError(cardError);
            return;
        }
        this.cardErrorAfterTreatmentLayout.setVisibility(View.VISIBLE);
        this.cardErrorAfterTreatmentLayout.setCardError(cardError);
    }

    /**
     * The register-side twin of showUserInfoDialog. After a successful fetch it runs
     * onRegisterSucceeded and records the sign-up.
     */
    public void showRegisterInfoDialog() {
        FillInfoFbUserDialog dialog = new FillInfoFbUserDialog();
        dialog.listener = new FillInfoFbUserDialog.OnSuccessListener() {
            public void onComplete(ParseObject user, ParseException e) {
                AppBaseActivity.this.hideLoading();
                AppBaseActivity.onRegisterSucceeded(AppBaseActivity.this);
                // The fetched object is the current user, so the cast to ParseUser holds.
                ParseUser currentUser = (ParseUser) user;
                BindingAdapters.trackSignUp(currentUser, false);
                AnalyticsTracker.getInstance(AppBaseActivity.this.getBaseContext()).trackSignUpByPhoneUser(currentUser);
            }

            @Override
            public void onSuccess() {
                AppBaseActivity.this.showLoading();
                ParseObject object = ParseUser.getCurrentUser();
                ObjectLoadCallback callback = new ObjectLoadCallback(this::onComplete);
                object.fetchInBackground(callback);
            }
        };
        dialog.setCancelable(false);
        showDialogFragment(dialog, FillInfoFbUserDialog.class.getSimpleName(), true);
    }

    /**
     * Like showCardErrorAfterTreatment, but the countdown to the card-change deadline is started
     * on every call, the first included. onStop and hideCardErrorLayouts stop it.
     */
    public final void showCardErrorBefore4Days(CardError cardError) {
        if (this.cardErrorBefore4DaysLayout == null) {
            this.cardErrorBefore4DaysLayout = new CardErrorBefore4DaysLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            if (this instanceof MainActivity) {
                params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.activity_margin_48dp);
            }
            addContentView(this.cardErrorBefore4DaysLayout, params);
            this.cardErrorBefore4DaysLayout.setCardError(cardError);
            this.cardErrorBefore4DaysLayout.startCountDown(cardError.getExpiredDateCardChange());
            return;
        }
        this.cardErrorBefore4DaysLayout.setVisibility(View.VISIBLE);
        this.cardErrorBefore4DaysLayout.setCardError(cardError);
        this.cardErrorBefore4DaysLayout.startCountDown(cardError.getExpiredDateCardChange());
    }

    // Dialogs are queued: a new one is shown only when no queued dialog is pending; the rest follow as earlier ones are destroyed.
    public void showDialogFragment(final DialogFragment dialog, String tag, boolean addOnly) {
        boolean isShowingDialog = false;
        // Looks for any attached DialogFragment, including those shown outside the queue, to
        // decide whether a dialog is already on screen.
        Iterator<Fragment> it = this.dialogManager.getFragments().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next() instanceof DialogFragment) {
                isShowingDialog = true;
                break;
            }
        }
        if (!isShowingDialog) {
            // With no dialog attached, any queued entries are stale, so the queue is emptied
            // before use.
            this.dialogQueue.clear();
        }
        if (!this.dialogQueue.isEmpty()) {
            // Something is still on screen, so this dialog only waits. Its tag is not kept;
            // showNextDialog later adds it under its class simple name.
            this.dialogQueue.offer(dialog);
            return;
        }
        if (addOnly) {
            FragmentManager fragmentManager = this.dialogManager;
            // addOnly adds through a state-loss-tolerant transaction; the other path calls
            // DialogFragment.show, which commits normally and so cannot run after state is saved.
            fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
            fragmentManager.registerFragmentLifecycleCallbacks(new DialogLifecycleCallback(this), false);
        } else {
            FragmentManager fragmentManager2 = this.dialogManager;
            dialog.show(fragmentManager2, tag);
            fragmentManager2.registerFragmentLifecycleCallbacks(new DialogLifecycleCallback(this), false);
        }
        // The shown dialog goes into the queue so that showNextDialog can remove it when it
        // closes. Example: empty queue, A shown, queue [A]; B arrives, queue [A, B].
        this.dialogQueue.offer(dialog);
    }

    public void startExpiryCountDown() {
        Date date = this.expiredDate;
        if (date != null) {
            // diff is negative once the deadline has passed. CountDownTimer then finishes at once,
            // and the empty onFinish leaves the text as it was.
            long diff = date.getTime() - Calendar.getInstance().getTimeInMillis();
            CountDownTimer countDownTimer = this.expiryTimer;
            if (countDownTimer != null) {
                // Cancelling the old timer first keeps two timers from writing to the same text
                // view.
                countDownTimer.cancel();
                this.expiryTimer = null;
            }
            this.expiryTimer = new CountDownTimer(diff, 1000L) {
                @Override
                public void onFinish() {
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    TextView textView = AppBaseActivity.this.countDownText;
                    if (textView != null) {
                        // Example: 90 seconds left gives about 90 ticks, each writing
                        // formatDuration of the time remaining.
                        textView.setText(DateHelper.formatDuration(millisUntilFinished));
                    }
                }
            }.start();
        }
    }

    public void showPaymentConfirm(LoginChoiceDialog.LoginChoiceListener listener) {
        // Resetting isPopupShown lets the next onReviewCountFetched request the point reward
        // again.
        this.isPopupShown = false;
        LoginChoiceDialog dialog = new LoginChoiceDialog();
        dialog.listener = listener;
        dialog.show(getSupportFragmentManager(), LoginChoiceDialog.class.getSimpleName());
    }

    /**
     * Inflates the done-confirmation overlay once, keeps its count and countdown views, and opens
     * WaitingDoneListActivity on tap. A positive count shows it and starts the countdown; zero or
     * less hides it.
     */
    public void updateDoneConfirmation(int count) {
        if (this.doneConfirmLayout == null) {
            FrameLayout doneConfirm = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.layout_treatment_done_confirm, (ViewGroup) null, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            this.doneConfirmLayout = (FrameLayout) doneConfirm.findViewById(R.id.fl_done_confirmation);
            View layoutDoneConfirmation = doneConfirm.findViewById(R.id.ln_done_confirmation);
            this.doneConfirmText = (TextView) doneConfirm.findViewById(R.id.tv_done_confirmation);
            FrameLayout flPayment = (FrameLayout) doneConfirm.findViewById(R.id.fl_payment);
            this.countDownText = (TextView) doneConfirm.findViewById(R.id.tv_count_down);
            addContentView(doneConfirm, params);
            layoutDoneConfirmation.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), WaitingDoneListActivity.class)));
        }
        if (count > 0) {
            this.doneConfirmLayout.setVisibility(View.VISIBLE);
            this.doneConfirmText.setText(String.valueOf(count));
            startExpiryCountDown();
            return;
        }
        this.doneConfirmLayout.setVisibility(View.GONE);
    }

    /**
     * showMessageDialog, showErrorById, showMessage, showTitledError, showErrorMessage and
     * showDialog queue their dialogs through showDialogFragment, while showErrorResId and
     * showErrorDialog show at once.
     */
    public void showMessageDialog(int resId) {
        showDialogFragment(MessageDialogFragment.newInstance(getString(resId)), MessageDialogFragment.class.getSimpleName(), true);
    }

    public void showErrorById(int resId, LocationGuideListener listener) {
        showErrorMessage(getString(resId), listener);
    }

    public void showMessage(String message) {
        showDialogFragment(MessageDialogFragment.newInstance(message), MessageDialogFragment.class.getSimpleName(), true);
    }

    /**
     * False without a current user. Otherwise it compares objectIds, so the argument must not be
     * null.
     */
    public boolean isCurrentUser(ParseUser user) {
        if (ParseUser.getCurrentUser() == null) {
            return false;
        }
        return TextUtils.equals(user.getObjectId(), ParseUser.getCurrentUser().getObjectId());
    }

    public void showTitledError(String title, String message, LocationGuideListener listener) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstanceWithTitle(title, message, false);
        if (listener != null) {
            dialog.listener = listener;
        }
        showDialogFragment(dialog, MessageDialogFragment.class.getSimpleName(), true);
    }

    public boolean isCurrentUserId(String userId) {
        if (ParseUser.getCurrentUser() == null) {
            return false;
        }
        return TextUtils.equals(userId, ParseUser.getCurrentUser().getObjectId());
    }

    public void showErrorMessage(String message, LocationGuideListener listener) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(message);
        if (listener != null) {
            dialog.listener = listener;
        }
        showDialogFragment(dialog, MessageDialogFragment.class.getSimpleName(), true);
    }

    /**
     * False on splash, tutorial, card, verification, deep-link and review screens and on the two
     * card-error lists of CustomActivity. Elsewhere it needs a logged-in customer whose status is
     * exactly "ACTIVE".
     */
    public final boolean isActiveCustomerScreen() {
        if (!(this instanceof SplashActivity) && !(this instanceof TutorialChooseAreaActivity) && !(this instanceof CreditCardErrorActivity) && !(this instanceof AddCardActivity) && !(this instanceof TutorialActivity) && !(this instanceof VerifyEmailActivity) && !(this instanceof DeepLinkActivity) && !(this instanceof PostReviewActivity) && !(this instanceof FirebaseDynamicLinkActivity)) {
            if ((this instanceof CustomActivity) && (((CustomActivity) this).screenType == CustomActivity.ScreenType.LIST_CARD_ERROR_AFTER_TREATMENT || ((CustomActivity) this).screenType == CustomActivity.ScreenType.LIST_CARD_ERROR_BEFORE_4_DAYS)) {
                return false;
            }
            if (ParseUser.getCurrentUser() == null || AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Customer || !TextUtils.equals(ParseUser.getCurrentUser().getString("status"), "ACTIVE")) {
                return false;
            }
            return true;
        }
        return false;
    }

    public void showDialog(String message, boolean autoDismiss, LocationGuideListener listener) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstanceWithOptions(message, autoDismiss);
        if (listener != null) {
            dialog.listener = listener;
        }
        showDialogFragment(dialog, MessageDialogFragment.class.getSimpleName(), true);
    }

    /**
     * True when a logged-in user has no "firebase" entry in authData and has not set
     * skipVerifyPhone. No user, or firebase auth, gives false. authData must be a HashMap.
     */
    public boolean needsPhoneVerification() {
        if (ParseUser.getCurrentUser() != null) {
            if (ParseUser.getCurrentUser().get("authData") != null) {
                HashMap authData = (HashMap) ParseUser.getCurrentUser().get("authData");
                String firebaseProvider = AuthProvider.FIREBASE;
                if (authData.containsKey("firebase")) {
                    return false;
                }
            }
            if (!ParseUser.getCurrentUser().getBoolean("skipVerifyPhone")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the arguments by hand to get a red title and black message. The colours are passed as
     * resource ids.
     */
    public void showTitleMessageDialog(int titleId, int msgId) {
        String title = getString(titleId);
        String message = getString(msgId);
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("key_title", title);
        bundle.putCharSequence("key_message", message);
        bundle.putBoolean("key_cancel_touch_out_side", false);
        bundle.putInt("KEY_TITLE_COLOR", R.color.red_ff3b30);
        bundle.putInt("KEY_COLOR_MESSAGE", R.color.black);
        dialog.setArguments(bundle);
        showDialogFragment(dialog, MessageDialogFragment.class.getSimpleName(), true);
    }

    /**
     * At most one network dialog at a time: the field blocks repeats and is cleared by either
     * button. It is shown directly, outside the queue.
     */
    public void showNetworkError() {
        if (this.networkErrorDialog == null) {
            this.networkErrorDialog = MessageDialogFragment.newInstance(getString(R.string.please_check_network));
            this.networkErrorDialog.show(getSupportFragmentManager(), MessageDialogFragment.class.getSimpleName());
            this.networkErrorDialog.listener = new LocationGuideListener() {
                @Override
                public void onSkip(String tag) {
                    AppBaseActivity.this.networkErrorDialog = null;
                }

                @Override
                public void onConfirm(String tag, boolean saveBeaconInfo, Bundle extra) {
                    AppBaseActivity.this.networkErrorDialog = null;
                }
            };
        }
    }

    /**
     * A failed lookup shows the error text. True shows the check-in popup, and false does nothing.
     * hasCheckIn must be non-null when e is null.
     */
    public void onCheckInFetched(Boolean hasCheckIn, ParseException e) {
        if (e != null) {
            showMessage(e.getLocalizedMessage());
        } else if (hasCheckIn.booleanValue()) {
            showCheckInPopup();
        }
    }

    public void showErrorResId(int resId, LocationGuideListener listener) {
        showErrorDialog(getString(resId), listener);
    }

    public void onErrorNotify(Boolean response, ParseException e) {
        if (e != null) {
            showMessage(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the dialog at once, so it can appear on top of a queued dialog without joining the
     * queue.
     */
    public void showErrorDialog(String message, LocationGuideListener listener) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(message);
        if (listener != null) {
            dialog.listener = listener;
        }
        dialog.show(this.dialogManager, MessageDialogFragment.class.getSimpleName());
    }

    /**
     * Reaches the review prompt only when no booking has auto-cancel, card-change or payment
     * errors; a null list counts as empty. Example: all three empty calls checkPostReviewPrompt.
     */
    public void onCardErrorFetched(Object card, ParseException e) {
        if (e == null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            CardError cardError = gson.fromJson(gson.toJson(card), CardError.class);
            if (cardError.getBookingAutoCancelIds() != null && !cardError.getBookingAutoCancelIds().isEmpty()) {
                return;
            }
            if (cardError.getBookingCardChangeIds() == null || cardError.getBookingCardChangeIds().isEmpty()) {
                if (!(cardError.getBookingPaymentErrorIds() == null || cardError.getBookingPaymentErrorIds().isEmpty())) {
                    return;
                }
                checkPostReviewPrompt();
            }
        }
    }

    /**
     * Shows at most one banner, preferring payment errors over card changes, and then,
     * independently, the auto-cancel popup. A failed request hides both banners.
     */
    public void onCardErrorLayoutsFetched(Object card, ParseException e) {
        if (e == null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            CardError cardError = gson.fromJson(gson.toJson(card), CardError.class);
            cardError.toString();
            // Both banners are hidden first, so a cleared error does not leave a stale banner on
            // screen.
            hideCardErrorLayouts();
            if (cardError.getBookingPaymentErrorIds() != null && !cardError.getBookingPaymentErrorIds().isEmpty()) {
                showCardErrorAfterTreatment(cardError);
            } else if (cardError.getBookingCardChangeIds() != null && !cardError.getBookingCardChangeIds().isEmpty()) {
                showCardErrorBefore4Days(cardError);
            }
            if (cardError.getBookingAutoCancelIds() != null && !cardError.getBookingAutoCancelIds().isEmpty()) {
                // Example: payment [], card change ["x"], auto-cancel [] gives the four-day banner
                // only; the card-change list is not empty, so the review prompt is skipped.
                showCardErrorBefore2Days(cardError.getBookingAutoCancelIds().get(0), false);
            } else if (cardError.getBookingPaymentErrorIds() != null && cardError.getBookingPaymentErrorIds().isEmpty()
                    && cardError.getBookingCardChangeIds() != null && cardError.getBookingCardChangeIds().isEmpty()
                    && this instanceof MainActivity) {
                checkPostReviewPrompt();
            }
        } else {
            hideCardErrorLayouts();
        }
    }

    public void checkVersionTutorial() {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        // Runs only for the exact versionName in this check, for ixtetia users whose tutorial
        // setting is false. The config answer comes through ConfigResultCallback.
        if (TextUtils.equals(packageInfo.versionName, "4.2.0") && ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia && !AppPreferences.getBooleanOrDefault("setting_show_turorial", true)) {
            ParseConfig.getInBackground(new ConfigResultCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 is the request code used by openRegisterSms; 200 is handled the same way.
        if (requestCode == 200 || requestCode == 300) {
            if (resultCode == RESULT_OK && ParseUser.getCurrentUser() != null) {
                // Without the fill-user extra, a verified email leads to the avatar and version
                // checks, while an unverified, non-Facebook account with an email goes to
                // VerifyEmailActivity.
                if (data == null || !data.getBooleanExtra("EXTRA_IS_FILL_USER", false)) {
                    if (ParseUser.getCurrentUser().getBoolean("emailVerified")) {
                        showAvatarUpdatePopup();
                        checkVersionTutorial();
                    } else if (!ParseFacebookUtils.isLinked(ParseUser.getCurrentUser()) && !TextUtils.isEmpty(ParseUser.getCurrentUser().getEmail())) {
                        VerifyEmailActivity.start(this);
                    }
                } else if (data.getBooleanExtra("EXTRA_FROM_REGISTER", false)) {
                    showRegisterInfoDialog();
                } else {
                    showUserInfoDialog(data.getBooleanExtra("extra_from_booking", false));
                }
            }
        } else if (requestCode == 400) {
            // Request 400 comes from the login redirects, and PlaceholderModel is posted whatever
            // the result code.
            EventBus.getDefault().post(new PlaceholderModel());
        } else if (requestCode == 500 && resultCode == RESULT_OK) {
            this.isReviewPending = false;
            // Only a perfect 5.0 average leads to the rating prompt. Result 500 must carry data
            // here.
            if (data.getFloatExtra("extra_review_total_average", 0.0f) == 5.0f) {
                if (AppPreferences.containsKey("last_app_rating")) {
                    long now = Calendar.getInstance().getTimeInMillis();
                    String lastRating = AppPreferences.getPreferences().getString("last_app_rating", "");
                    // An unparseable stored date falls back to now, giving a zero difference and
                    // no prompt. Example: a rating 400 days ago exceeds 365 and shows the prompt
                    // again.
                    SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
                    Date lastRatingDate;
                    try {
                        lastRatingDate = format.parse(lastRating);
                    } catch (java.text.ParseException ex) {
                        ex.printStackTrace();
                        lastRatingDate = new Date();
                    }
                    long diffMillis = now - lastRatingDate.getTime();
                    if (TimeUnit.MILLISECONDS.toDays(diffMillis) > 365L) {
                        showRateAppDialog();
                    }
                } else {
                    showRateAppDialog();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling closes or pops anything.
        hideKeyboard();
        super.onBackPressed();
    }

    public int getOverflowIconRes() {
        return R.drawable.ic_more_vertical;
    }

    public int getBackIconRes() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    /**
     * Hook for setupToolbar: the default -1 keeps the layout's toolbar colour.
     */
    public int getToolbarColorRes() {
        return -1;
    }

    /**
     * Hook for setupToolbar: the default -1 leaves the status bar colour alone.
     */
    public int getStatusBarColorRes() {
        return -1;
    }

    /**
     * Read by onOptionsItemSelected. Returning false makes the home button do nothing when the
     * back stack is empty.
     */
    public boolean canNavigateBack() {
        return true;
    }

    /**
     * Takes precedence over getLayoutRes in onCreate. It is called twice there, so an override
     * that builds a new view each time sets the second one.
     */
    public View getCustomContentView() {
        return null;
    }

    public abstract String getTitleText();

    public int getLayoutRes() {
        return 0;
    }

    /**
     * Returning true makes onCreate request a no-title, fullscreen window before the content is
     * set.
     */
    public boolean shouldRequestFeature() {
        return false;
    }

    /**
     * A dialog click listener that ignores the click.
     */
    public static void noopDialogClick(DialogInterface dialogInterface) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created first because the notification checks read
        // viewModel.isPushEnabled.
        this.viewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        this.dialogManager = getSupportFragmentManager();
        // Pending fragment transactions, such as those restored after recreation, are run now so
        // the dialog scans see the current fragments.
        this.dialogManager.executePendingTransactions();
        // Window features must be requested before setContentView, which is why this comes first.
        // A failure is turned into a string and dropped.
        if (shouldRequestFeature()) {
            try {
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        if (getCustomContentView() != null) {
            setContentView(getCustomContentView());
        } else {
            setContentView(getLayoutRes());
        }
        // The toolbar is set up after setContentView because it is found by id in the inflated
        // layout.
        setupToolbar();
        checkTutorialStatus();
        if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
            // Ixtetia users also get the daily rejoin check once the screen is built.
            checkRejoinPopup();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isActivityDestroyed = true;
        // Pairs with the register call in onStart, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        CountDownTimer countDownTimer = this.expiryTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.expiryTimer = null;
        }
        // Pauses image requests tied to the application context, not just those of this screen.
        com.bumptech.glide.Glide.with(getApplicationContext()).pauseRequests();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final PaymentEventBus pay) {
        // A payment event repeats the tutorial and waiting-done check for ixtetia users.
        checkTutorialStatus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        ViewUtils.hideKeyboard(this);
        // The home button pops a fragment first and only leaves the screen when the back stack is
        // empty and canNavigateBack allows it. It returns true either way.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            popFragment();
        } else if (canNavigateBack()) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the next onResume know the screen was paused and repeat the tutorial check.
        this.wasPaused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && Arrays.asList(permissions).contains("android.permission.POST_NOTIFICATIONS")) {
                // Stores true if any result is PERMISSION_DENIED. An interrupted request with empty
                // results stores false.
                AppPreferences.putBoolean2("is_denied_notification_permission", Arrays.stream(grantResults).anyMatch(result -> result == PackageManager.PERMISSION_DENIED));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isStopped = false;
        // The check in onCreate covers the first showing; later resumes repeat it only after a
        // pause.
        if (this.wasPaused) {
            checkTutorialStatus();
        }
        // MessageEventBus is posted only once the application reports it is initialized.
        if (SybetixApplication.instance.isInitialized) {
            EventBus.getDefault().post(new MessageEventBus());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration runs only while this is not yet registered, so repeated onStart calls do
        // not repeat it. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Restarts the countdown that onStop cancelled, keeping the same expiredDate.
        startExpiryCountDown();
        if (this instanceof MainActivity) {
            if (isActiveCustomerScreen()) {
                CountDownTimer countDownTimer = this.mainTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    this.mainTimer = null;
                }
                // Replaces any earlier periodic timer, so only one runs per MainActivity, and
                // onStop cancels it.
                this.mainTimer = new PeriodicCountDownTimer(this, 2147483647L, 300000L).start();
            }
        } else {
            // Screens other than MainActivity check card errors once each time they start.
            checkCardErrorPopup();
        }
        if (this.needsCustomerCheck) {
            this.needsCustomerCheck = false;
            // Runs the customer check that a CartEventBus event deferred while the screen was
            // stopped.
            checkActiveCustomer();
        }
        NetworkSnackbar.ConnectionStatus connectionStatus = this.connectionState;
        if (connectionStatus != null && !(this instanceof SplashActivity)) {
            // Shows the last known network status again on return, except on SplashActivity.
            NetworkSnackbar.INSTANCE.showConnectionStatus(this, connectionStatus);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here until onResume, the EventBus handlers skip or defer their work.
        this.isStopped = true;
        CountDownTimer countDownTimer = this.expiryTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.expiryTimer = null;
        }
        CountDownTimer countDownTimer2 = this.mainTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
            this.mainTimer = null;
        }
        FrameLayout frameLayout = this.cardErrorBefore4DaysLayout;
        // Only a visible four-day banner has a countdown to stop; showCardErrorBefore4Days starts
        // a new one.
        if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
            CardErrorBefore4DaysLayout cardErrorBefore4DaysLayout2 = this.cardErrorBefore4DaysLayout;
            CountDownTimer countDownTimer3 = cardErrorBefore4DaysLayout2.countDownTimer;
            if (countDownTimer3 != null) {
                countDownTimer3.cancel();
                cardErrorBefore4DaysLayout2.countDownTimer = null;
            }
        }
    }

    public void showCheckInPopup() {
        // Users who still need phone verification never see the check-in popup.
        if (needsPhoneVerification()) {
            return;
        }
        RejoinDialog.RejoinListener checkInListener = () -> {
            Intent intent = new Intent(this, CustomActivity.class);
            intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.NAIL_LIST_SCHEDULE);
            startActivity(intent);
            // Writing today's date with the user id makes checkRejoinPopup skip the popup for the
            // rest of the day for this user.
            AppPreferences.putString2("DAY_SHOW_REJOIN_POPUP",
                    DateHelper.formatDate(new Date(), "yyyy/MM/dd") + "-" + ParseUser.getCurrentUser().getObjectId());
            // refreshUserData calls checkinOpenApp with true after the schedule screen is opened.
            refreshUserData();
        };
        Intrinsics.checkNotNullParameter(checkInListener, "checkInListener");
        Bundle bundle = new Bundle();
        RejoinDialog dialog = new RejoinDialog();
        dialog.setArguments(bundle);
        dialog.listener = checkInListener;
        dialog.setCancelable(false);
        showDialogFragment(dialog, RejoinDialog.class.getSimpleName(), true);
    }

    /**
     * The error is ignored. Only a true status with received points posts the filter event and
     * opens the transparent reward popup.
     */
    public void onPointRewardFetched(PointRewardModel model, ParseException e) {
        if (model != null && model.getStatus() && model.getReceivedRewardPoints() != null) {
            EventBus.getDefault().post(new FilterEventBus("", true));
            Intent intent = new Intent(this, TransparentActivity.class);
            intent.putExtra("TYPE_SCREEN_TRANSPARENT", TransparentActivity.ScreenType.POPUP_POINT_REWARD);
            intent.putExtra("extra_booking_point", model.getReceivedRewardPoints());
            startActivity(intent);
        }
    }

    public final void requestNotificationPermission() {
        // Anyone who is not a customer, a logged-in ixtetia included, gets the guest type.
        // isStaffLogin is false here, so the cooldown gate never applies.
        NotificationRequireType requireType = NotificationRequireType.GUEST_REQUIRE_NOTIFICATION;
        if (ParseUser.getCurrentUser() == null) {
            requireType = NotificationRequireType.GUEST_REQUIRE_NOTIFICATION;
        } else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
            requireType = NotificationRequireType.CUSTOMER_REQUIRE_NOTIFICATION;
        }
        // isGuest is true only when no user is logged in.
        requireNotificationPermission(requireType, false, ParseUser.getCurrentUser() == null);
    }

    public void onReviewCountFetched(Integer count, ParseException e) {
        // Results arriving after onDestroy are dropped.
        if (!this.isActivityDestroyed) {
            if (e == null) {
                // Example: a count of 2 marks a review as pending and opens PostReviewActivity for
                // result 500; a count of 0 clears the pending flag.
                if (count.intValue() > 0) {
                    this.isReviewPending = true;
                    Intent i = new Intent(this, PostReviewActivity.class);
                    // Reuses an existing PostReviewActivity instead of stacking another.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(i, 500);
                } else {
                    this.isReviewPending = false;
                }
            }
            // Runs even when the count request failed, once per isPopupShown cycle for customers.
            // The reward answer comes through PointRewardCallback.
            if (!this.isPopupShown && ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                this.isPopupShown = true;
                CloudApi.checkPointReward(new PointRewardCallback(this));
            }
        }
    }

    public void checkTutorialPopup() {
        // Same cloud call as refreshUserData, but with false; the answer arrives through
        // BooleanResultCallback.
        CloudApi.checkinOpenApp(false, new BooleanResultCallback(this));
    }

    public void showLoading() {
        // Built once and reused. It cannot be cancelled by the user, so hideLoading must close it.
        if (this.loadingDialog == null) {
            this.loadingDialog = new ProgressDialog(this);
            this.loadingDialog.setMessage(getString(R.string.common_loading));
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.setCancelable(false);
        }
        // Repeated calls do not stack dialogs; an open one is left as it is.
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    public void onExpiredDateFetched(HashMap map, ParseException e) {
        if (e == null) {
            // Both a Integer count and a Date expiredDate are required. Otherwise the flag is
            // cleared and the overlay hidden. A Parse error leaves everything unchanged.
            if (map.get("count") == null || !(map.get("count") instanceof Integer) || map.get("expiredDate") == null || !(map.get("expiredDate") instanceof Date)) {
                this.hasDoneConfirmation = false;
                updateDoneConfirmation(0);
                return;
            }
            int count = ((Integer) map.get("count")).intValue();
            this.expiredDate = (Date) map.get("expiredDate");
            this.hasDoneConfirmation = true;
            // Example: {count=2, expiredDate=<Date>} shows "2" and starts the countdown to that
            // date.
            updateDoneConfirmation(count);
        }
    }

    public void showRateAppDialog() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.msg_rate_app), getString(R.string.common_yes), getString(R.string.common_no));
        dialog.setCancelable(false);
        dialog.listener = new LocationGuideListener() {
            @Override
            public void onSkip(String tag) {
            }

            @Override
            public void onConfirm(String tag, boolean saveBeaconInfo, Bundle extra) {
                // Yes stores today as last_app_rating, which onActivityResult later compares
                // against 365 days, and starts the in-app review. No opens the feedback dialog.
                if (saveBeaconInfo) {
                    AppPreferences.putDate("last_app_rating", new Date());
                    AppBaseActivity.requestInAppReview(AppBaseActivity.this);
                    return;
                }
                FragmentManager fragmentManager = AppBaseActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                DialogFragment feedbackDialog = new FeedbackDialog();
                feedbackDialog.setCancelable(false);
                feedbackDialog.show(fragmentManager, FeedbackDialog.class.getSimpleName());
            }
        };
        dialog.show(getSupportFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    @Override
    public void setTitle(int titleId) {
        // Sets the action bar title, so setupToolbar must have found a toolbar first.
        this.actionBar.setTitle(titleId);
    }

    public void showKeyboard(View editText) {
        // Focus is taken first so the soft keyboard has a view to attach to.
        editText.requestFocus();
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(editText, 0);
    }

    public void showSoftInput(View view) {
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 1);
        view.requestFocus();
    }

    /**
     * Always hides loading. The reward popup is queued only for a successful, non-null result when
     * no popup with the same tag is attached.
     */
    public void onPromotionFetched(PromotionPopup promotionPopup, ParseException e) {
        hideLoading();
        if (e == null && promotionPopup != null && getSupportFragmentManager().findFragmentByTag(RewardNalistPopupDialogFragment.class.getSimpleName()) == null) {
            RewardNalistPopupDialogFragment fragment = new RewardNalistPopupDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_promotion_pop_up", promotionPopup);
            fragment.setArguments(bundle);
            fragment.listener = new RewardPopupListener(this, promotionPopup);
            showDialogFragment(fragment, RewardNalistPopupDialogFragment.class.getSimpleName(), true);
        }
    }

    public void showToast(int resId) {
        Toast.makeText(getApplicationContext(), getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the card-error banners and the done overlay, then opens login for request 400, which
     * onActivityResult answers with a PlaceholderModel event.
     */
    public void redirectToLogin(ParseException pe) {
        hideCardErrorLayouts();
        FrameLayout frameLayout = this.doneConfirmLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        Intent intent = new Intent(this, NewLoginActivity.class);
        // The result comes back as request code 400.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 400);
    }

    public void showToastMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as redirectToLogin, with an invalid-session toast shown first.
     */
    public void redirectToLoginWithMessage(ParseException pe) {
        showToastMessage(getString(R.string.invalid_session));
        hideCardErrorLayouts();
        FrameLayout frameLayout = this.doneConfirmLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        Intent intent = new Intent(this, NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 400);
    }

    public void openRegisterSms() {
        Context appContext = getApplicationContext();
        // Request 300 is handled in onActivityResult together with 200.
        startActivityForResult(new Intent(appContext, RegisterSMSActivity.class), 300);
    }

    public void addFragment(int containerId, BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, null).commitAllowingStateLoss();
    }

    public void refreshAppState() {
        // The tracking properties come back through MapResultCallback2.
        CloudApi.getUserTrackingProperties(new MapResultCallback2(this));
    }

    public void addFragmentToBackStack(int containerId, BaseFragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * Sets the title on the Toolbar itself, while setTitle goes through the action bar.
     */
    public void setToolbarTitle(String title) {
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            toolbar2.setTitle(title);
        }
    }

    public void saveInstallationUser() {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        ParseUser currentUser = ParseUser.getCurrentUser();
        // Links the device installation to the current user and saves it in the background.
        // ErrorLoggingSaveCallback.INSTANCE receives the save result.
        installation.put("user", currentUser);
        ErrorLoggingSaveCallback saveCallback = ErrorLoggingSaveCallback.INSTANCE;
        installation.saveInBackground(saveCallback);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(SearchEventBus event) {
        // Card errors are checked only while the screen is visible. A hidden screen ignores the
        // event.
        if (!this.isStopped) {
            checkCardErrorPopup();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(CartEventBus event) {
        // While stopped the check is deferred to onStart through needsCustomerCheck instead of
        // being dropped.
        if (this.isStopped) {
            this.needsCustomerCheck = true;
        } else {
            checkActiveCustomer();
        }
    }

    /**
     * Hook for subclasses, called only when the connection returns after a DISCONNECTED status.
     */
    public void onConnected() {
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onEvent(NetworkChangeEventBus networkEvent) {
        // Sticky delivery hands over the last posted status right after register, so each screen
        // starts with the current state.
        if (!(this instanceof SplashActivity)) {
            NetworkSnackbar.INSTANCE.showConnectionStatus(this, networkEvent.status);
        }
        // Only a change from DISCONNECTED to CONNECTED calls onConnected. The first event after a
        // null state never does.
        if (this.connectionState == NetworkSnackbar.ConnectionStatus.DISCONNECTED && networkEvent.status == NetworkSnackbar.ConnectionStatus.CONNECTED) {
            onConnected();
        }
        this.connectionState = networkEvent.status;
    }

    /**
     * Readies this screen for a tutorial overlay (TutorialMenuAndScheduleFragment): no toolbar or
     * toolbar icons, and a transparent decor so the tutorial shows over the screen underneath.
     */
    public void prepareTutorialScreen() {
        setToolbarIconVisible(false);
        if (this.toolbar != null) {
            this.toolbar.setVisibility(View.GONE);
        }
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Replaces the content of R.id.ixtetia_page_fl_content, the container of this app's hosts, with
     * the fragment under the tag; with addToBackStack, back returns to the previous content.
     */
    public void replaceFragment(BaseFragment fragment, String tag, boolean addToBackStack) {
        if (addToBackStack) {
            replaceFragmentToBackStack(R.id.ixtetia_page_fl_content, fragment, tag);
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.ixtetia_page_fl_content, fragment, tag).commitAllowingStateLoss();
        }
    }

    /** Receives a cloud function's result and error (ResultCallback). */
    public interface ResultListener {
        void onResult(Object result, ParseException e);
    }

    /** Receives a fetched object and error (ObjectLoadCallback). */
    public interface ObjectResultListener {
        void onLoaded(ParseObject object, ParseException e);
    }

    /** Receives a fetched object and error with the flag given to FlagObjectCallback. */
    public interface LoadResultListener {
        void onLoaded(boolean flag, ParseObject object, ParseException e);
    }
}
