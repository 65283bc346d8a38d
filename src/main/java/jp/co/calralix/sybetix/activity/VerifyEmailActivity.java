/*
 * Runs the email-verification screen in one of three modes, read from the EXTRA_SCREEN_TYPE extra.
 * In VERIFY mode it checks the current Parse user's emailVerified flag. It does this either from a
 * deep link that carries result and username query parameters, or by fetching the user again, and
 * it closes with RESULT_OK. In the other modes it asks RegisterViewModel to check the address in
 * EXTRA_EMAIL. The auth and verify results it observes lead to enqueueCreateAccount, which logs in
 * directly for LOGIN or otherwise runs CreateAccountWorker as unique work and follows its state.
 * The activity is registered on the default EventBus in onStart and unregistered in onDestroy.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import bolts.Task;

import kotlin.Pair;

import java.util.HashMap;
import java.util.Locale;

import jp.co.calralix.sybetix.view.auth.register.CreateAccountWorker;
import jp.co.calralix.sybetix.view.register_screen.RegisterSMSActivity;
import jp.sybetix.app.android.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.BindingAdapters;

import app.ui.booking.VerifyEmailFragment;
import app.booking.data.AccountType;
import app.booking.data.RecordStatus;
import app.booking.data.VerifyEmailResult;
import app.event.ChatEventBus;
import app.event.RefreshEventBus;
import app.event.DialogEventBus;
import app.event.ScrollEventBus;
import app.event.AuthEmailDeepLinkEventBus;
import app.parse.model.AppUser;
import app.data.model.Resource;
import app.util2.AnalyticsTracker;
import app.util2.RemoteConfigManager;
import app.util2.AppPreferences;
import app.chat.network.RegisterViewModel;
import app.chat.network.ChatViewModelFactory;
import app.account.VerifyEmailCallback;
import app.account.VerifyEmailObjectCallback;
import app.account.AppBaseActivity;
import app.di.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VerifyEmailActivity extends AppBaseActivity {
    public static final String TAG = VerifyEmailActivity.class.getSimpleName();

    /**
     * Created in the constructor, after AppComponent.create() has run, through
     * ChatViewModelFactory. It supplies the auth and verify LiveData observed in onCreate and the
     * WorkManager used by enqueueCreateAccount.
     */
    public final RegisterViewModel viewModel;
    /**
     * Set once onNewIntent delivers an intent and never reset, so onStart skips its automatic
     * check on that start and on every later one.
     */
    public boolean newIntentReceived = false;
    /**
     * True only when the screen type is VERIFY. It chooses the path that fetches the user again
     * over the view-model email check, and it makes the deep-link event handler ignore events.
     */
    public boolean verifyOnly = false;
    public VerifyEmailFragment contentFragment;
    /**
     * Read from extra_ixtetia_register. It picks the account type reported to analytics and is
     * passed to CreateAccountWorker and to trackSignupDone.
     */
    public boolean ixtetiaRegister = false;

    public ScreenType screenType = ScreenType.VERIFY;

    public VerifyEmailActivity() {
        AppComponent.create();
        viewModel = new ChatViewModelFactory().create(RegisterViewModel.class);
    }

    /**
     * Opens the screen in VERIFY mode. With CLEAR_TOP and SINGLE_TOP, an instance already on top
     * gets the intent in onNewIntent instead of a new instance being created.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VerifyEmailActivity.class);
        intent.putExtra("EXTRA_SCREEN_TYPE", ScreenType.VERIFY);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Reads a verification link such as one ending in ?result=true&username=user1. The screen just
     * closes with success when no user is logged in, when the username differs from the current
     * user's, or when result is missing or false. Only result=true for the matching user, with
     * emailVerified still false, shows the loader and fetches the user again; the fetched object
     * goes to VerifyEmailObjectCallback on the main thread.
     */
    public final void handleVerificationLink(Intent intent) {
        String deepLink = intent.getDataString();
        // An intent with no data string is not a link, so nothing happens. This is the case for
        // the plain launch from start(), which onCreate also passes through here.
        if (TextUtils.isEmpty(deepLink)) return;
        Uri intentUri = Uri.parse(deepLink);
        boolean result = intentUri.getBooleanQueryParameter("result", false);
        String username = intentUri.getQueryParameter("username");
        if (ParseUser.getCurrentUser() == null || !TextUtils.equals(username,
                ParseUser.getCurrentUser().getUsername())) {
            finishWithSuccess();
            return;
        }

        if (result) {
            ParseUser currentUser = ParseUser.getCurrentUser();
            boolean emailVerified = currentUser.getBoolean("emailVerified");
            if (emailVerified) {
                finishWithSuccess();
            } else {
                showLoading();
                Task<ParseObject> refreshUserTask = ParseUser.getCurrentUser().fetchInBackground();
                BindingAdapters.callbackOnMainThreadAsync(refreshUserTask,
                        new VerifyEmailObjectCallback(this));
            }
        } else {
            finishWithSuccess();
        }
    }

    /**
     * Runs after account creation when no phone verification is needed. For an INACTIVE status it
     * starts a logout and shows the inactive message. For any other status it shows success,
     * updates the analytics user role, sets up the AppUser update callback and follower import,
     * removes the stored atone_token, saves the installation user and posts ChatEventBus.
     */
    private void handleActiveUser() {
        if (TextUtils.equals(ParseUser.getCurrentUser().getString("status"),
                RecordStatus.INACTIVE.toString())) {

            ParseUser.logOutInBackground();

            showMessage(getString(R.string.msg_login_inactive_facebook));

        } else {

            showToast(R.string.register_success);

            AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);
            tracker.updateUserRole();

            AppUser.registerUpdateCallback();
            AppUser.importFollowers();
            AppPreferences.removeKey("atone_token");

            saveInstallationUser();

            EventBus.getDefault().post(new ChatEventBus());
        }
    }

    /**
     * Handles the result of a user fetch. A verified user closes the screen, with a success toast
     * only when isLogin is false. An unverified user keeps the screen open, and the failure dialog
     * appears only for a check the user asked for (requestVerification true). Errors go to
     * handleError.
     */
    public void onEmailCheckDone(boolean isLogin, boolean requestVerification, ParseObject result,
                                 ParseException e) {
        hideLoading();

        if (e == null) {
            boolean emailVerified = result.getBoolean("emailVerified");
            if (emailVerified) {
                if (!isLogin) showToast(R.string.verify_email_success);
                finishWithSuccess();
            } else {
                if (requestVerification) {
                    showMessageDialog(R.string.msg_verify_email_failed);
                }
            }
        } else {
            handleError(e, true, null);
        }
    }

    /**
     * Closes with success whatever the outcome; the exception is not inspected.
     */
    public void onRefreshDone(ParseObject parseObject, ParseException e) {
        hideLoading();
        finishWithSuccess();
    }

    /**
     * Runs once the email login and the remote-config fetch have both completed. On success, a
     * user whose status is still PENDING is sent to RegisterSMSActivity, and any other user causes
     * a ScrollEventBus post. In both cases the screen returns RESULT_OK with extra_phone_exist set
     * to true and finishes. A login error is recorded in Crashlytics and shown, and the screen
     * stays open. It always returns null.
     */
    public Object onLoginTaskDone(Task<ParseUser> task, com.google.android.gms.tasks.Task result) {
        if (task.getError() == null) {
            hideLoading();

            if (TextUtils.equals(ParseUser.getCurrentUser().getString("status"),
                    RecordStatus.PENDING.toString())) {
                Intent intent = new Intent(this, RegisterSMSActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 0);
            } else {
                EventBus.getDefault().post(new ScrollEventBus());
            }
            setResult(RESULT_OK, new Intent().putExtra("extra_phone_exist", true));
            finish();

            showToast(R.string.verify_email_success);
        } else {
            hideLoading();
            FirebaseCrashlytics.getInstance().recordException(task.getError());
            showError(task.getError());
        }

        return null;
    }

    /**
     * Follows the worker state, already mapped to a Resource, for the create-account request. When
     * the result arrives it reports the sign-up by phone and identifies the user. It then either
     * opens RegisterSMSActivity or runs handleActiveUser, and finishes, except for an INACTIVE
     * user, where it returns before finish().
     */
    public void onCreateAccountWorkChanged(@Nullable Resource resource) {
        if (resource == null) return;
        // ordinal 1 carries an error, ordinal 2 carries the result
        int ordinal = resource.status.ordinal();
        // Any ordinal other than 1 or 2 is ignored.
        if (ordinal != 1) {
            if (ordinal == 2) {
                hideLoading();
                AccountType accountType = ixtetiaRegister ? AccountType.Ixtetia : AccountType.Customer;
                // Lower-cased with Locale.ENGLISH, so the analytics value does not change with the
                // device locale.
                String param = accountType.toString().toLowerCase(Locale.ENGLISH);

                AnalyticsTracker.getInstance(this).trackSignUpByPhone(param);

                ParseUser currentUser = ParseUser.getCurrentUser();
                if (currentUser != null) {
                    BindingAdapters.identifyUser(currentUser, currentUser.getObjectId());
                }

                if (needsPhoneVerification()) {
                    Intent intent = new Intent(this, RegisterSMSActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 0);
                } else {
                    // The status is read before handleActiveUser, because for an inactive user
                    // that method starts a logout.
                    boolean inactive = TextUtils.equals(ParseUser.getCurrentUser().getString("status"),
                            RecordStatus.INACTIVE.toString());
                    handleActiveUser();
                    if (inactive) return;
                }

                finish();
                showToast(R.string.verify_email_success);
            }
        } else {
            hideLoading();
            Exception exception = resource.exception;
            if (exception != null) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            showError(exception);
        }
    }

    /**
     * Observes the view model's auth result. A successful result goes on only if its email equals
     * EXTRA_EMAIL; it then tracks the sign-up and calls enqueueCreateAccount while the loader
     * stays up. A null or different email shows the link-error toast. An unsuccessful result shows
     * the failure dialog only when viaClick is true. A null result returns early.
     */
    public void onEmailLinkLoaded(Resource resource) {
        int ordinal = resource.status.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                VerifyEmailResult result = (VerifyEmailResult) resource.data;
                if (result == null) return;
                if (Boolean.TRUE.equals(result.success)) {
                    if (result.email == null || !TextUtils.equals(getIntent().getStringExtra("EXTRA_EMAIL"),
                            result.email)) {
                        hideLoading();
                        showToast(R.string.msg_email_link_error);
                        return;
                    }
                    AnalyticsTracker.getInstance(getApplicationContext()).trackSignupDone(ixtetiaRegister);
                    enqueueCreateAccount(result.toParams());
                } else {
                    if (Boolean.TRUE.equals(result.viaClick)) {
                        showMessageDialog(R.string.msg_verify_email_failed);
                    }
                    hideLoading();
                }
            }
        } else {
            hideLoading();
            showError(resource.exception);
        }
    }

    /**
     * Observes the view model's verify result. Unlike onEmailLinkLoaded, this does not look at
     * result.success. Outside VERIFY mode, any result whose email equals EXTRA_EMAIL goes on to
     * enqueueCreateAccount, with the loader shown. TextUtils.equals counts two nulls as equal. In
     * VERIFY mode, or when the emails differ, the link-error toast is shown instead.
     */
    public void onEmailLinkStatusChanged(Resource resource) {
        int ordinal = resource.status.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                VerifyEmailResult result = (VerifyEmailResult) resource.data;
                if (result == null) return;
                showLoading();
                if (!verifyOnly && TextUtils.equals(getIntent().getStringExtra("EXTRA_EMAIL"),
                        result.email)) {
                    enqueueCreateAccount(result.toParams());
                } else {
                    hideLoading();
                    showToast(R.string.msg_email_link_error);
                }
            }
        } else {
            hideLoading();
            showError(resource.exception);
        }
    }

    /**
     * LOGIN logs in with the email auth provider using params, then fetches and activates remote
     * config before onLoginTaskDone runs. Any other mode, including a null screenType, needs
     * EXTRA_EMAIL. It builds worker input from id and token in params, plus the ixtetia flag and
     * the email.
     */
    public final void enqueueCreateAccount(HashMap<String, String> params) {
        if (screenType == ScreenType.LOGIN) {
            // login with email and token
            ParseUser.logInWithInBackground("email", params)
                    .continueWith(task -> {
                                RemoteConfigManager.getInstance().getRemoteConfig()
                                        .fetchAndActivate().addOnCompleteListener(result -> onLoginTaskDone(task, result));
                                return null;
                            });
        } else {
            String email = getIntent().getStringExtra("EXTRA_EMAIL");
            if (email == null) return;
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CreateAccountWorker.class);
            Pair[] inputs = new Pair[]{
                    new Pair<>("id", params.get("id")),
                    new Pair<>("token", params.get("token")),
                    new Pair<>("extra_ixtetia_register", ixtetiaRegister),
                    new Pair<>("EXTRA_EMAIL", email)
            };
            Data.Builder dataBuilder = new Data.Builder();
            for (Pair input : inputs) {
                // put picks the stored type from each value's runtime class, so the Boolean flag
                // reaches the worker as a boolean.
                dataBuilder.put((String) input.getFirst(), input.getSecond());
            }
            OneTimeWorkRequest request = builder.setInputData(dataBuilder.build()).build();
            // pruneWork clears finished work records first. REPLACE then cancels any earlier run
            // under the unique name Create_account, so only one create-account run is active.
            viewModel.getWorkManager().pruneWork();
            viewModel.getWorkManager()
                    .beginUniqueWork("Create_account", ExistingWorkPolicy.REPLACE, request)
                    .enqueue();
            // Work info for this request id is mapped to a Resource and passed through
            // distinctUntilChanged. onCreateAccountWorkChanged therefore runs only when the mapped
            // value changes, and observation is tied to this activity's lifecycle.
            LiveData workState = Transformations.map(
                    viewModel.getWorkManager().getWorkInfoByIdLiveData(request.getId()),
                    RegisterViewModel::toResource);
            LiveData distinctState = Transformations.distinctUntilChanged(workState);
            distinctState.observe(this, (Observer<Resource>) this::onCreateAccountWorkChanged);
        }
    }

    /**
     * Posts DialogEventBus, then sets RESULT_OK with no data and finishes.
     */
    public void finishWithSuccess() {
        EventBus.getDefault().post(new DialogEventBus());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tutorialCheckEnabled = false;
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(0);
        }

        if (getIntent() != null) {
            // A missing extra makes screenType null. That is neither VERIFY nor LOGIN, so the
            // screen takes the register behaviour.
            screenType = (ScreenType) getIntent().getSerializableExtra("EXTRA_SCREEN_TYPE");
            verifyOnly = screenType == ScreenType.VERIFY;
            ixtetiaRegister = getIntent().getBooleanExtra("extra_ixtetia_register", false);
            if (verifyOnly) handleVerificationLink(getIntent());
        }

        contentFragment = VerifyEmailFragment.create(RemoteConfigManager.getInstance().getAuthenticationFlow());

        // Added only on a fresh start, because after recreation the fragment manager restores the
        // fragment. In VERIFY mode it also needs a logged-in user.
        if (savedInstanceState == null && (ParseUser.getCurrentUser() != null || !verifyOnly)) {
            addFragment(R.id.ixtetia_page_fl_content, contentFragment);
        }

        viewModel.getAuthResult().observe(this, this::onEmailLinkLoaded);
        viewModel.getVerifyResult().observe(this, this::onEmailLinkStatusChanged);
    }

    @Override
    public void onDestroy() {
        // Matches the registration made in onStart.
        BindingAdapters.unregisterEventBus(EventBus.getDefault(), this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RefreshEventBus event) {
        finishWithSuccess();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        newIntentReceived = true;
        if (intent != null) {
            handleVerificationLink(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        BindingAdapters.registerEventBus(EventBus.getDefault(), this);

        if (newIntentReceived) return;

        // Register and login screens ask the view model about EXTRA_EMAIL without the loader or
        // the failure dialog. The verify screen quietly fetches the current user again, if there
        // is one.
        if (!verifyOnly) {
            requestVerification(false);
        } else if (ParseUser.getCurrentUser() != null) {
            checkCurrentUserVerified(false);
        }
    }

    /**
     * true marks a check the user asked for: the loader is shown and the flag is passed to the
     * view model. Without EXTRA_EMAIL no request is made.
     */
    public void requestVerification(boolean requestVerification) {
        if (requestVerification) showLoading();
        String email = getIntent().getStringExtra("EXTRA_EMAIL");
        if (email == null) return;
        viewModel.handleVerifyEmail(email, null, requestVerification);
    }

    public void checkCurrentUserVerified(boolean requestVerification) {
        if (requestVerification) {
            showLoading();
        }

        // Read from the cached user before the fetch, so VerifyEmailCallback receives the earlier
        // value along with the fetched object.
        boolean emailVerified = ParseUser.getCurrentUser().getBoolean("emailVerified");

        Task<ParseObject> refreshUserTask = ParseUser.getCurrentUser().fetchInBackground();
        BindingAdapters.callbackOnMainThreadAsync(
                refreshUserTask,
                new VerifyEmailCallback(this, emailVerified, requestVerification)
        );
    }

    @Subscribe
    public void onEvent(AuthEmailDeepLinkEventBus event) {
        // The verify screen takes links through intents instead. Other modes pass the link and
        // EXTRA_EMAIL to the view model, whose result returns through the observers.
        if (verifyOnly) return;
        String deepLink = event.deepLink;
        String email = getIntent().getStringExtra("EXTRA_EMAIL");
        if (email != null) {
            viewModel.handleVerifyEmail(email, deepLink, null);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_verify_email;
    }

    @Override
    public boolean shouldShowHomeUp() {
        return false;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    /**
     * Back does nothing, because super is not called.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Chosen through EXTRA_SCREEN_TYPE. LOGIN logs in with the email token, VERIFY only checks the
     * flag, and REGISTER creates the account through the worker.
     */
    public enum ScreenType {
        LOGIN,
        REGISTER,
        VERIFY
    }
}
