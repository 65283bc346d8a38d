/*
 * Runs a sign-up form. It validates username, password, email and an optional invitation code,
 * then creates a Parse user, first checking the code through the cloud API when one is given. Once
 * registration completes, it finishes the host activity with RESULT_OK. The isIxtetia argument
 * sets the account role and skips the network and invitation-code steps. For Ixtetia, the Facebook
 * and invitation-code views are left as the layout has them. The callback objects handed to Parse
 * and the cloud API receive this fragment. onSignUpResult, onInviteCodeChecked and onUserResult
 * handle a sign-up outcome, an invitation-code check and a logged-in user. A DialogEventBus event
 * also leads to completeRegistration.
 */
package jp.co.calralix.sybetix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.facebook.ParseFacebookUtils;

import jp.sybetix.app.android.R;

import app.util.CommonUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util.BindingAdapters;

import project.android.base.app.ui.PasswordWatcher;
import app.ui.booking.BaseFragment;
import app.ui.booking.InviteCodeWatcher;
import app.ui.booking.MemberRegisterCallback;
import app.ui.booking.MemberRegisterCallback2;
import app.ui.booking.LoginCallback3;
import app.ui.booking.MemberRegisterSignUpCallback;
import app.ui.booking.SaveDoneCallback;
import app.booking.data.AccountType;
import app.booking.data.RecordStatus;
import app.event.DialogEventBus;
import app.booking.data.CloudApi;
import app.parse.model.AppUser;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.ViewUtils;
import app.util2.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MemberRegisterFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = MemberRegisterFragment.class.getSimpleName();
    public static final String EXTRA_IXTETIA_REGISTER = "extra_ixtetia_register";
    public static final String IS_FILL_USER = "EXTRA_IS_FILL_USER";
    public static final String FROM_REGISTER = "EXTRA_FROM_REGISTER";
    /**
     * A value of -1 means the password is masked. Otherwise it holds the masked input type to
     * restore when the user hides the password again.
     */
    public int passwordInputType = -1;
    /**
     * Minimum length for a non-empty invitation code, read from resources in onCreate.
     */
    public int invitationCodeLength;
    /**
     * Taken from the username field in onCreateView before any error styling is applied.
     * restoreBackground reuses it for all four input fields.
     */
    public Drawable defaultBackground; //used to restore from red background
    /**
     * True when the arguments ask for an Ixtetia account. It stays false when there are no
     * arguments or the key is absent.
     */
    public boolean isIxtetia;
    @BindView(R.id.et_member_register_email)
    public EditText mEtEmailAddress;
    @BindView(R.id.et_member_register_username)
    public EditText mEtUserName;
    @BindView(R.id.et_member_register_password)
    public EditText mEtPassword;
    @BindView(R.id.et_input_invitation_code)
    public EditText mEtInputInviteCode;

    @BindView(R.id.tv_error_email)
    public TextView mTvErrorEmail;
    @BindView(R.id.tv_error_username)
    public TextView mTvErrorUserName;
    @BindView(R.id.tv_error_password)
    public TextView mTvErrorPassword;
    @BindView(R.id.tv_error_invitation_code)
    public TextView mTvErrorInviteCode;

    @BindView(R.id.img_register_disclose_password)
    public ImageView mImgDisclosePassword;
    /**
     * Root of the inflated layout, used by onViewCreated to reach views that are not bound to
     * fields.
     */
    public View rootView;

    //region Lifecycle
    public MemberRegisterFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isIxtetia = getArguments().getBoolean(EXTRA_IXTETIA_REGISTER, false);
        }
        // Read once per creation, so the minimum length follows the current resource
        // configuration.
        invitationCodeLength = getResources().getInteger(R.integer.default_invitation_code_length);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_member_register, container, false);
        ButterKnife.bind(this, rootView);
        // Captured right after binding, while the field still shows its normal background.
        defaultBackground = mEtUserName.getBackground();
        // The sign-up button and the disclose-password image both route to onClick, where they are
        // told apart by view id.
        rootView.findViewById(R.id.btn_member_register_sign_up).setOnClickListener(this);
        mImgDisclosePassword.setOnClickListener(this);
        mEtPassword.addTextChangedListener(new PasswordWatcher(this));
        mEtInputInviteCode.addTextChangedListener(new InviteCodeWatcher(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart and removal here. The subscription therefore lasts from
        // the first start until destruction, including while the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DialogEventBus dialogEventBus) {
        // Any DialogEventBus event completes registration for the current user; the event's
        // contents are not read.
        completeRegistration();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment returns from being stopped. EventBus rejects a
        // second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only non-Ixtetia sign-up offers Facebook login and an invitation code. For Ixtetia,
        // these views keep whatever visibility the layout gives them.
        if (!isIxtetia) {
            rootView.findViewById(R.id.ln_devider_fb).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ln_login_fb).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tv_input_invitation_code).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.et_input_invitation_code).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so that a Facebook login started from this fragment can finish and
        // reach loginCallback.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_member_register_sign_up:

                // Errors from the previous tap are cleared first, so only the current attempt's
                // problems show.
                clearErrors();

                final String username = CommonUtils.getTrimmedText(mEtUserName);
                final String password = mEtPassword.getText().toString();
                final String email = mEtEmailAddress.getText().toString();
                // Each check below runs even after an earlier one fails, so all field errors are
                // shown together rather than one per tap.
                boolean valid = true;

                if (username.length() == 0) {
                    mTvErrorUserName.setVisibility(View.VISIBLE);
                    mTvErrorUserName.setText(getString(R.string.no_username_toast));
                    mEtUserName.setBackgroundResource(R.drawable
                            .default_red_stroke_shape);

                    valid = false;
                }

                if (password.length() == 0) { //Missing password
                    mTvErrorPassword.setVisibility(View.VISIBLE);
                    mTvErrorPassword.setText(getString(R.string.no_password_toast));
                    mEtPassword.setBackgroundResource(R.drawable
                            .default_red_stroke_shape);
                    valid = false;
                } else if (password.length() < 6) {
                    mTvErrorPassword.setVisibility(View.VISIBLE);
                    mTvErrorPassword.setText(getString(R.string.password_policy_toast));
                    mEtPassword.setBackgroundResource(R.drawable
                            .default_red_stroke_shape);
                    valid = false;
                }

                //Missing email address
                if (email.length() == 0) {
                    mTvErrorEmail.setVisibility(View.VISIBLE);
                    mTvErrorEmail.setText(getString(R.string.no_email_toast));
                    mEtEmailAddress.setBackgroundResource(R.drawable
                            .default_red_stroke_shape);
                    valid = false;
                }

                //Invalid email format
                if (!TextUtils.isEmpty(email) && !AppUtils.isEmailValid
                        (email)) {
                    mTvErrorEmail.setVisibility(View.VISIBLE);
                    mTvErrorEmail.setText(getString(R.string.invalid_email));
                    mEtEmailAddress.setBackgroundResource(R.drawable
                            .default_red_stroke_shape);
                    valid = false;
                }

                // As with email, the username format is checked only when the field is not empty,
                // so each field shows at most one of its messages.
                if (username.length() != 0 && !AppUtils.isValidUsername(username)) { //Invalid username format
                    mTvErrorUserName.setVisibility(View.VISIBLE);
                    mTvErrorUserName.setText(getString(R.string.username_validation));
                    mEtUserName.setBackgroundResource(R.drawable
                            .default_red_stroke_shape);
                    valid = false;
                }

                final String invitationCode = mEtInputInviteCode.getText().toString();
                if (!TextUtils.isEmpty(invitationCode)) {
                    // The code is optional. A non-empty code shorter than invitationCodeLength is
                    // flagged: with a length of 8, "ABC12" fails here while "ABC12345" goes on to
                    // the server check. The label's existing text is shown, since none is set
                    // here.
                    if (invitationCode.length() < invitationCodeLength) {
                        mTvErrorInviteCode.setVisibility(View.VISIBLE);
                        mEtInputInviteCode.setBackgroundResource(R.drawable
                                .default_red_stroke_shape);
                        valid = false;
                    }
                }

                // The keyboard is hidden whether or not validation passed.
                ViewUtils.hideKeyboard(getActivity());
                if (valid) {
                    clearErrors();
                    // Ixtetia sign-up goes straight to signUp, with no network check and no
                    // invitation code.
                    if (isIxtetia) {
                        signUp(username, password, email, null);
                    } else {

                        // Offline, only a toast is shown and the form stays as filled in.
                        if (!AppUtils.isNetworkConnected(requireActivity())) {
                            //Offline
                            showToast(R.string.please_check_network);

                            return;
                        }
                        if (!TextUtils.isEmpty(invitationCode)) {
                            //Verify invitation code
                            CloudApi.verifyInvitationCode(invitationCode, new MemberRegisterCallback2(this, username, password, email, invitationCode));
                        } else {
                            signUp(username, password, email, null);
                        }
                    }
                }
                break;
            case R.id.img_register_disclose_password:
                // The first tap saves the masked type and switches to visible text. The next tap
                // restores the saved type and resets the sentinel to -1.
                if (passwordInputType == -1) {
                    passwordInputType = mEtPassword.getInputType();
                    applyInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, true, mEtPassword);
                    mImgDisclosePassword.setImageResource(R.drawable.ic_invisible_pass);
                } else {
                    applyInputType(passwordInputType, true, mEtPassword);
                    mImgDisclosePassword.setImageResource(R.drawable.ic_visible_pass);
                    passwordInputType = -1;
                }
                break;
            default:
                break;
        }
    }
    //endregion

    public final void applyInputType(int passwordInputType, boolean keepPositionOfCursor, EditText mEtPassword) {
        // The -1 placeholders are never used when the cursor position is not kept.
        int selectionStart = -1, selectionEnd = -1;
        if (keepPositionOfCursor) {
            selectionStart = mEtPassword.getSelectionStart();
            selectionEnd = mEtPassword.getSelectionEnd();
        }
        mEtPassword.setInputType(passwordInputType);
        if (keepPositionOfCursor) {
            // Restoring the saved selection after setInputType puts the cursor back where the user
            // had it.
            mEtPassword.setSelection(selectionStart, selectionEnd);
        }
    }

    public final void signUp(String username, String password, String email, final String inviteCode) {
        // Any empty field makes this a silent no-op, and no loading indicator is shown.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || TextUtils.isEmpty(email)) {
            return;
        }

        ParseUser parseUser = ParseObject.create(ParseUser.class);

        // The username is stored both as the display name and as the login name.
        parseUser.put("name", username);
        parseUser.put("username", username);
        parseUser.put("password", password);
        parseUser.put("email", email);
        // Ixtetia accounts get the Ixtetia role and never store an invitation code. Other accounts
        // are Customers, and the code is stored only when one was given.
        if (isIxtetia) {
            parseUser.put("role", AccountType.Ixtetia.toString());
        } else {
            parseUser.put("role", AccountType.Customer.toString());
            if (!TextUtils.isEmpty(inviteCode)) {
                parseUser.put("inputInvitationCode", inviteCode);
            }
        }

        // onSignUpResult hides this indicator again.
        showLoading();
        MemberRegisterSignUpCallback callback = new MemberRegisterSignUpCallback(this);
        parseUser.signUpInBackground(callback);
    }

    public void onSignUpResult(ParseException e) {
        // If the fragment has been detached in the meantime, the result is dropped before touching
        // any view.
        if (getActivity() == null) {
            return;
        }
        //Hide progress dialog
        hideLoading();

        // Parse has made the new user current by now. Ixtetia accounts also get a profile created
        // through the cloud API, and then sign-up is tracked and registration completed.
        if (e == null) {
            if (isIxtetia) {
                CloudApi.createIxtetiaProfile(ParseUser.getCurrentUser().getObjectId(), MemberRegisterCallback.instance);
            }

            BindingAdapters.trackSignUp(ParseUser.getCurrentUser(), true);

            AnalyticsTracker.getInstance(getContext()).trackSignUpByPhoneUser(ParseUser.getCurrentUser());

            completeRegistration();

        } else if (e.getCode() == ParseException.INVALID_EMAIL_ADDRESS) { //Invalid email address
            showMessage(getString(R.string.invalid_email_toast));
        } else if (e.getCode() == ParseException.EMAIL_TAKEN) {     //Email already taken
            showMessage(getString(R.string.email_taken_toast));
        } else if (e.getCode() == ParseException.USERNAME_TAKEN) { //Username already taken
            showMessage(getString(R.string.username_taken_toast));
        } else if (e.getCode() == ParseException.VALIDATION_ERROR) { //Password rejected by policy
            showMessage(getString(R.string.password_policy_toast));
        } else {
            // Codes not matched above fall through to the generic error display.
            showError(e);
        }
    }

    public void onInviteCodeChecked(String username, String password, String email, String inviteCode, Boolean valid,
                                    ParseException e) {
        // A failed check shows its error; a null valid counts as not valid.
        if (e != null) {
            showError(e);
            return;
        }
        if (Boolean.TRUE.equals(valid)) {
            signUp(username, password, email, inviteCode);
        } else {
            // An invalid code marks the field and shows its error label. Nothing is submitted, so
            // the user can edit the code and tap again.
            mTvErrorInviteCode.setVisibility(View.VISIBLE);
            mEtInputInviteCode.setBackgroundResource(R.drawable.default_red_stroke_shape);
        }
    }

    /**
     * Hides all four error labels and returns the four input fields to their normal background.
     */
    public final void clearErrors() {
        mTvErrorUserName.setVisibility(View.GONE);
        mTvErrorEmail.setVisibility(View.GONE);
        mTvErrorPassword.setVisibility(View.GONE);
        mTvErrorInviteCode.setVisibility(View.GONE);
        restoreBackground(mEtUserName);
        restoreBackground(mEtPassword);
        restoreBackground(mEtEmailAddress);
        restoreBackground(mEtInputInviteCode);
    }

    @SuppressLint("NewApi")
    public final void restoreBackground(EditText editView) {
        // If no background was captured, the fields keep their current background.
        if (defaultBackground != null) {
            editView.setBackground(defaultBackground);
        }
    }

    /**
     * Records any non-null error to Crashlytics; the result argument is not read.
     */
    public static void logParseError(Object result, ParseException e) {
        if (e != null) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void ignoreParseError(ParseException e) {
    }

    /**
     * Built with this fragment when the fragment is constructed. The view binding passes it to the
     * Facebook login.
     */
    public LogInCallback loginCallback = new LoginCallback3(this);

    public void onUserResult(ParseUser user, ParseException err) {
        // Returns early when the activity is gone or finishing, because every branch below uses
        // it.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // With neither a user nor an error, nothing happens.
        if (user == null) {
            if (err != null) {
                showError(err);
            }
        } else if (user.isNew() || TextUtils.equals(user.getString("status"), RecordStatus.PENDING.toString())) {
            // A new or pending user is returned to the caller with both extras set to true and
            // RESULT_OK, instead of completing registration here.
            Intent intent = new Intent();
            intent.putExtra(IS_FILL_USER, true);
            intent.putExtra(FROM_REGISTER, true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            completeRegistration();
        }
    }

    /**
     * Requires a current Parse user, since its status is read without a null check.
     */
    public final void completeRegistration() {
        //Check if current user is active
        if (TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.INACTIVE.toString())) {
            // An inactive account is logged out and shown a message, and the activity stays open.
            ParseUser.logOutInBackground();
            showMessage(getString(R.string.msg_login_inactive_facebook));
        } else {
            // The toast tells a login apart from a new registration by whether the user is linked
            // to Facebook.
            if (ParseFacebookUtils.isLinked(ParseUser.getCurrentUser())) {
                showToast(R.string.login_success);
            } else {
                showToast(R.string.register_success);
            }

            AnalyticsTracker.getInstance(getContext()).updateUserRole();
            AppUser.registerUpdateCallback();

            AppUser.importFollowers();

            //Update current installation
            ParseInstallation installation = ParseInstallation.getCurrentInstallation();
            // Links this device's installation to the current user and saves it in the background.
            installation.put("user", ParseUser.getCurrentUser());
            installation.saveInBackground(SaveDoneCallback.INSTANCE);

            // Customer mode is on for any role other than Ixtetia.
            AppPreferences.clearSearchSettings(AppUtils.getUserRole(ParseUser.getCurrentUser()) !=
                    AccountType.Ixtetia);
            AppPreferences.removeKey("atone_token");

            AppPreferences.clearSearchHashtagHistory();
            // The caller receives RESULT_OK with no extras, unlike the new-user path in
            // onUserResult.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    }

}
