/*
 * Base login screen for the variants that createFor chooses between. Subclasses supply the fields
 * and buttons through the LoginViewProvider getters, and this class wires them and runs the Parse
 * login. A value that passes the email check is first looked up by email; any other value goes
 * straight to ParseUser.logInInBackground. verifyLoginResult refreshes remote config before
 * handleLoginResult checks the role. Facebook login runs through ParseFacebookUtils, and new or
 * pending accounts go back to the caller. Both routes end in finishLogin, which rejects inactive
 * accounts and otherwise links the installation and closes the activity.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.parse.facebook.ParseFacebookUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;

import jp.sybetix.app.android.R;

import com.google.android.gms.tasks.Task;

import app.booking.data.RecordStatus;
import app.booking.data.AccountType;
import app.event.DialogEventBus;
import app.parse.model.AppUser;
import app.data.model.BindingFragment;
import app.util2.ABVariant;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.RemoteConfigManager;
import app.util2.ViewUtils;
import app.ui.login.LoginFragment;
import app.ui.login.LoginViewProvider;
import app.ui.login.LoginOldVariantFragment;

public abstract class AbstractLoginFragment<T extends ViewDataBinding> extends BindingFragment<T> implements View.OnClickListener, LoginViewProvider {
    public static final String TAG = AbstractLoginFragment.class.getSimpleName();
    // Input type saved while the password is shown; -1 while it is hidden.
    public int savedInputType = -1;
    /**
     * Added to both fields in onBindingCreated and run after every edit. The reveal icon shows
     * only while the password is non-empty. After any edit, the login button is enabled only when
     * both fields hold text.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(AbstractLoginFragment.this.getPasswordInput().getText().toString())) {
                AbstractLoginFragment.this.getDiscloseImage().setVisibility(View.VISIBLE);
            } else {
                AbstractLoginFragment.this.getDiscloseImage().setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(AbstractLoginFragment.this.getUsernameInput().getText().toString()) || TextUtils.isEmpty(AbstractLoginFragment.this.getPasswordInput().getText().toString())) {
                AbstractLoginFragment.this.getLoginButton().setEnabled(false);
            } else {
                AbstractLoginFragment.this.getLoginButton().setEnabled(true);
            }
        }
    };
    public LogInCallback logInCallback = new LoginCallback(this);

    /**
     * When keepSelection is true the caret and selection are read before the change and put back after it;
     * when false they are not restored.
     */
    public final void setPasswordInputType(int inputType, boolean keepSelection) {
        int selectionStart;
        int selectionEnd;
        if (keepSelection) {
            selectionStart = getPasswordInput().getSelectionStart();
            selectionEnd = getPasswordInput().getSelectionEnd();
        } else {
            selectionStart = -1;
            selectionEnd = -1;
        }
        // The selection is read before the type change and put back after it, so showing or hiding
        // the password leaves the caret where the user left it.
        getPasswordInput().setInputType(inputType);
        if (keepSelection) {
            getPasswordInput().setSelection(selectionStart, selectionEnd);
        }
    }

    /**
     * EventBus calls this for any DialogEventBus event posted while the fragment is registered,
     * from onStart on. It completes a non-Facebook login, so a current Parse user must exist.
     */
    @Subscribe
    public void onEvent(DialogEventBus dialogEventBus) {
        finishLogin(false);
    }

    public void onLoginFinished() {
    }

    /**
     * Variant B gets LoginOldVariantFragment, and every other variant gets LoginFragment.
     */
    public static AbstractLoginFragment<? extends ViewDataBinding> createFor(@NonNull ABVariant aBVariant) {
        if (aBVariant.isVariantB()) {
            return new LoginOldVariantFragment();
        }
        return new LoginFragment();
    }

    /**
     * password and email are the typed password and email. If the email lookup found a user, log in with
     * that user's username; otherwise try the email itself as the username.
     */
    public void retryLogin(String password, String email, ParseUser parseUser, ParseException parseException) {
        // No exception means the email query found a user, so that user's username is used. On any
        // failure, including no match, the typed email itself is tried as the username.
        if (parseException == null) {
            logIn(parseUser.getUsername(), password, getString(R.string.parse_login_invalid_email_password_toast));
        } else {
            logIn(email, password, getString(R.string.parse_login_invalid_email_password_toast));
        }
    }

    /**
     * Runs as the remote-config continuation. The task is not read, and the null return only fills
     * the continuation's result type.
     */
    public Object handleLoginResult(ParseUser parseUser, ParseException parseException, String errorMessage, Task task) {
        hideLoading();
        if (parseUser != null) {
            // A user whose role field is OPERATOR is logged straight back out; every other user
            // goes on to finishLogin.
            if (TextUtils.equals(parseUser.getString("role"), "OPERATOR")) {
                ParseUser.logOutInBackground();
                showMessage("Operator can not login !");
            } else {
                finishLogin(false);
            }
        } else if (parseException != null) {
            // Code 101 shows the caller's message and selects the password so it can be retyped,
            // and any other code goes to showError. A null user with a null exception only hides
            // the loading indicator.
            if (parseException.getCode() == 101) {
                showMessage(errorMessage);
                getPasswordInput().selectAll();
                getPasswordInput().requestFocus();
            } else {
                showError(parseException);
            }
        }
        return null;
    }

    public void verifyLoginResult(String errorMessage, ParseUser parseUser, ParseException parseException) {
        if (getActivity() != null) {
            RemoteConfigManager companion = RemoteConfigManager.Companion;
            // continueWith runs whether the fetch succeeds or fails, so a config error does not
            // block login. The activity is checked again inside because the fragment can detach
            // while the fetch is running.
            RemoteConfigManager.getInstance().getRemoteConfig().fetchAndActivate().continueWith(task -> getActivity() != null ? handleLoginResult(parseUser, parseException, errorMessage, task) : null);
        }
    }

    public void handleFacebookResult(ParseUser parseUser, ParseException parseException) {
        if (getActivity() != null) {
            hideLoading();
            if (parseUser == null) {
                if (parseException != null) {
                    showError(parseException);
                }
            } else if (parseUser.isNew() || TextUtils.equals(parseUser.getString("status"), RecordStatus.PENDING.toString())) {
                // A new account, or one whose status is PENDING, is returned to the caller with
                // EXTRA_IS_FILL_USER instead of being finished here. extra_from_booking is added
                // only when isFillUserMode is true.
                Intent intent = new Intent();
                intent.putExtra("EXTRA_IS_FILL_USER", true);
                if (isFillUserMode()) {
                    intent.putExtra("extra_from_booking", true);
                }
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                finishLogin(true);
            }
        }
    }

    public final void attemptLogin() {
        String username = getUsernameInput().getText().toString();
        String password = getPasswordInput().getText().toString();
        // A value passing AppUtils.isEmailValid is resolved through a query on the email column
        // first. Anything else is sent directly as the username, with the username-and-password
        // error text.
        if (AppUtils.isEmailValid(username)) {
            showLoading();
            ParseUser.getQuery().whereEqualTo("email", username).getFirstInBackground(new UserFetchCallback2(this, password, username));
            return;
        }
        showLoading();
        logIn(username, password, getString(R.string.parse_login_invalid_username_password_toast));
    }

    public final void logIn(String username, String password, String errorMessage) {
        // The error text travels with the callback, so a failure shows the message that matches
        // how the user identified themselves.
        ParseUser.logInInBackground(username, password, new LoginCallback2(this, errorMessage));
    }

    /**
     * isFacebook is true for Facebook login and chooses which inactive-account message is shown.
     */
    public final void finishLogin(boolean isFacebook) {
        // Precondition: a current Parse user exists, because its status is read directly. An
        // INACTIVE status logs the user out again and shows the message for that login route.
        if (TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.INACTIVE.toString())) {
            ParseUser.logOutInBackground();
            if (isFacebook) {
                showMessage(getString(R.string.msg_login_inactive_facebook));
            } else {
                showMessage(getString(R.string.this_user_has_been_deactive));
            }
        } else {
            ViewUtils.hideKeyboard(requireActivity());
            // Links this device's installation record to the account. The save runs in the
            // background.
            ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
            currentInstallation.put("user", ParseUser.getCurrentUser());
            currentInstallation.saveInBackground(SaveCompleteCallback.INSTANCE);
            // finish only schedules teardown, so the toast, analytics, preference clean-up and
            // follower import below still run in this call.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
            showToast(R.string.login_success);
            AnalyticsTracker.getInstance(getContext()).updateUserRole();
            getMainActivity().onLoginCompleted();
            // Search settings are cleared with true for every role except AccountType.Ixtetia.
            AppPreferences.clearSearchSettings(AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Ixtetia);
            AppPreferences.removeKey("atone_token");
            AppPreferences.clearSearchHashtagHistory();
            AppUser.registerUpdateCallback();
            AppUser.importFollowers();
            onLoginFinished();
        }
    }

    @Override
    public void onBindingCreated(@NonNull T binding) {
        // One click listener and one text watcher serve all the views, and onClick tells them
        // apart by view id.
        getMainActivity().toolbar.setTitle(R.string.login);
        getUsernameInput().addTextChangedListener(this.textWatcher);
        getPasswordInput().addTextChangedListener(this.textWatcher);
        getLoginButton().setOnClickListener(this);
        getForgotPasswordView().setOnClickListener(this);
        getDiscloseImage().setOnClickListener(this);
        getUsernameInput().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        getPasswordInput().setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Either the Enter key or the Done action submits. Returning false lets the editor go on
            // with its default handling.
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                attemptLogin();
            }
            return false;
        });
        getUsernameInput().requestFocus();
        showKeyboard(getUsernameInput());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is first forwarded so a pending Facebook login can complete. Separately, an
        // OK result for request code 1 closes the host activity with OK.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                attemptLogin();
                return;
            case R.id.img_login_disclose:
                // savedInputType drives the toggle. On the first tap it is -1, so the current type
                // is stored and the text is shown. The next tap restores the stored type and
                // resets it to -1.
                if (this.savedInputType == -1) {
                    this.savedInputType = getPasswordInput().getInputType();
                    setPasswordInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, true);
                    getDiscloseImage().setImageResource(R.drawable.ic_invisible_pass);
                    return;
                }
                setPasswordInputType(this.savedInputType, true);
                getDiscloseImage().setImageResource(R.drawable.ic_visible_pass);
                this.savedInputType = -1;
                return;
            case R.id.ln_login_fb:
                // With no network the Facebook flow is not started.
                if (!AppUtils.isNetworkConnected(requireActivity())) {
                    ViewUtils.hideKeyboard(requireActivity());
                    showToast(R.string.please_check_network);
                    return;
                }
                ViewUtils.hideKeyboard(getActivity());
                showLoading();
                ParseFacebookUtils.logInWithReadPermissionsInBackground(this, Arrays.asList(getResources().getStringArray(R.array.my_facebook_permissions)), this.logInCallback);
                return;
            case R.id.ln_login_twitter:
                getContext();
                throw new IllegalStateException("You must call ParseTwitterUtils.initialize() before using ParseTwitterUtils");
            case R.id.tv_login_forgot_password: {
                RemoteConfigManager companion = RemoteConfigManager.Companion;
                ABVariant variant = RemoteConfigManager.getInstance().getAuthenticationFlow();
                // The reset screen follows the remote-config authentication variant. It goes on
                // the back stack so Back returns here, and commitAllowingStateLoss avoids an
                // exception after the state has been saved.
                getMainActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_login_content, ResetPasswordFragment.create(variant)).addToBackStack(null).commitAllowingStateLoss();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Subclasses return true to add extra_from_booking to the Facebook fill-user result.
     */
    public boolean isFillUserMode() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy, not onStop, so events posted while the fragment is
        // stopped still reach onEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, while unregistering happens only in
        // onDestroy. EventBus throws when an already registered subscriber registers again, so
        // registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static void ignoreError(ParseException parseException) {
    }
}
