/*
 * Base for the email verification screens: create picks VerifyEmailVariantFragment for variant B
 * and DefaultVerifyEmailFragment otherwise, and subclasses supply the views through EmailViews.
 * onCreate reads the screen type and email from the host activity's intent, and isVerifying,
 * derived from that type, decides what the resend, check and continue actions do. Editing the
 * email either ends the activity with a cancelled result or opens the add-email screen, whose
 * result updates the shown address. The resend result handlers dismiss progress, then toast on
 * success or show the error.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.activity.VerifyEmailActivity;
import jp.co.calralix.sybetix.view.add_email_screen.AddEmailActivity;
import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.data.model.BindingFragment;
import app.event.NotificationEventBus;
import app.util2.ABVariant;
import app.util2.AnalyticsTracker;

import auth.verifyemail.DefaultVerifyEmailFragment;
import auth.verifyemail.EmailViews;
import auth.verifyemail.VerifyEmailVariantFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class VerifyEmailFragment<T extends ViewDataBinding> extends BindingFragment
        implements EmailViews {

    public String email = "";
    public boolean isVerifying = false;
    public VerifyEmailActivity.ScreenType screenType = VerifyEmailActivity.ScreenType.VERIFY;

    public static VerifyEmailFragment<? extends ViewDataBinding> create(@NonNull ABVariant variant) {
        VerifyEmailFragment<?> fragment;
        Bundle args = new Bundle();
        if (variant.isVariantB()) {
            fragment = new VerifyEmailVariantFragment();
        } else {
            fragment = new DefaultVerifyEmailFragment();
        }
        // The arguments bundle is always empty; screen state comes from the activity intent
        // instead.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onBindingCreated(@NonNull ViewBinding binding) {
        ViewDataBinding dataBinding = (ViewDataBinding) binding;
        setupClickListeners();
    }

    /**
     * Both resend handlers behave alike and differ only in result type; progress is dismissed
     * first, so it ends on success and failure alike.
     */
    public void onResendEmailResult(String email, ParseException e) {
        this.dismissProgress();
        if (e == null) {
            showToast(R.string.resend_email_success);
        } else {
            showError(e);
        }
    }

    public void onResendEmailObjectResult(Object object, ParseException e) {
        this.dismissProgress();
        if (e == null) {
            showToast(R.string.resend_email_success);
        } else {
            showError(e);
        }
    }

    public void onEditEmailClicked(View view) {
        // In REGISTER mode, the activity finishes with RESULT_CANCELED and returns
        // EXTRA_EDIT_EMAIL true to its caller. Other modes open AddEmailActivity with request code
        // 100, which onActivityResult matches.
        if (screenType == VerifyEmailActivity.ScreenType.REGISTER) {
            requireActivity().setResult(Activity.RESULT_CANCELED, new Intent().putExtra("EXTRA_EDIT_EMAIL", true));
            requireActivity().finish();
        } else {
            Intrinsics.checkNotNullParameter(this, "fragment");
            Intent intent = new Intent(requireContext(), AddEmailActivity.class);
            intent.putExtra("EXTRA_IS_EDIT", true);
            startActivityForResult(intent, 100);
        }
    }

    public void setupClickListeners() {
        getResendEmailText().setOnClickListener(view -> {
            dismissKeyboard();
            // When not verifying, a fresh verification mail is sent for the stored email and
            // screen type; while verifying, only a resend is requested and no email is passed.
            if (!isVerifying) {
                CloudApi.sendVerifyEmail(email, screenType, new ProfileIdCallback(this));
            } else {
                CloudApi.resendVerifyEmail(new CallResultCallback(this));
            }
        });

        getOpenMailAppText().setOnClickListener(view -> {
            // Tries the Gmail launch intent first. If it is missing, devices above Android R (API
            // 30) get a main intent in the email app category, and older ones only see a toast.
            Intent launchIntentForPackageName = requireActivity().getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
            if (launchIntentForPackageName != null && launchIntentForPackageName.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(launchIntentForPackageName);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                Intent mailIntent = new Intent(Intent.ACTION_MAIN);
                mailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
                mailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mailIntent);
            } else {
                showToast(getString(R.string.msg_no_mail_app));
            }
        });

        getEditEmailText().setOnClickListener(this::onEditEmailClicked);
        getCheckVerifyText().setOnClickListener(view -> {
            // Casts the host to VerifyEmailActivity, so this fragment must live in that activity;
            // both calls pass true.
            if (isVerifying) {
                ((VerifyEmailActivity) requireActivity()).checkCurrentUserVerified(true);
            } else {
                ((VerifyEmailActivity) requireActivity()).requestVerification(true);
            }
        });
        getContinueAsGuestText().setOnClickListener(view -> {
            // While verifying, a NotificationEventBus event is posted and the activity finishes;
            // otherwise it finishes with the same cancelled result and EXTRA_EDIT_EMAIL flag as
            // the REGISTER edit path.
            if (isVerifying) {
                EventBus.getDefault().post(new NotificationEventBus());
                requireActivity().finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_EDIT_EMAIL", true);
                requireActivity().setResult(Activity.RESULT_CANCELED, intent);
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, data must be non-null, because EXTRA_EMAIL is read from it to fill the
        // current email text.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getCurrentEmailText().setText(getString(R.string.text_des_verify_email, data.getStringExtra("EXTRA_EMAIL")));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (requireActivity().getIntent() != null) {
            // A missing extra gives a null screen type, which makes isVerifying false, and the
            // email may likewise be null. Example: VERIFY sets isVerifying true, while REGISTER or
            // LOGIN set it false.
            screenType = (VerifyEmailActivity.ScreenType) requireActivity().getIntent().getSerializableExtra("EXTRA_SCREEN_TYPE");
            isVerifying = screenType == VerifyEmailActivity.ScreenType.VERIFY;
            email = requireActivity().getIntent().getStringExtra("EXTRA_EMAIL");
        }
        if (isVerifying) {
            // Refreshes the current user from the server in the background; this needs a signed-in
            // user, as getCurrentUser is dereferenced.
            ParseUser.getCurrentUser().fetchInBackground();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // LOGIN selects one screen id and every other type, null included, selects the other.
        String screenId = screenType != VerifyEmailActivity.ScreenType.LOGIN ? "000027" : "000028";
        AnalyticsTracker.getInstance(requireContext()).trackScreen(screenId, this.getClass());
    }
}
