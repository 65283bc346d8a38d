/*
 * Base for the reset-password screens: create picks the subclass by A/B variant, and subclasses
 * supply the email input and reset button. onBindingCreated sets the toolbar title and enables the
 * button only while the email is valid. On click it requests a Parse password reset, whose
 * callback ends in onPasswordResetResult. That method hides loading and shows a confirm dialog on
 * success, or a message chosen by the error code.
 */
package app.ui.booking;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.parse.ParseException;
import com.parse.ParseUser;

import jp.sybetix.app.android.R;

import app.data.model.BindingFragment;
import app.util2.ABVariant;
import app.util2.AppUtils;
import app.ui.resetpassword.ForgotPasswordVariantAFragment;
import app.ui.resetpassword.ResetPasswordView;

public abstract class ResetPasswordFragment<T extends ViewDataBinding> extends BindingFragment<T> implements ResetPasswordView {

    @NonNull
    public static ResetPasswordFragment<? extends ViewDataBinding> create(@NonNull ABVariant variant) {
        // A/B Variant
        if (variant.isVariantB()) {
            // Variant B gets ForgotPasswordVariantAFragment; any other variant gets the
            // resetpassword package's ResetPasswordFragment.
            return new ForgotPasswordVariantAFragment();
        }
        return new app.ui.resetpassword.ResetPasswordFragment();
    }

    @Override
    public void onBindingCreated(@androidx.annotation.NonNull T binding) {
        // Configure toolbar
        getBaseActivity().toolbar.setTitle(R.string.title_screen_reset_password);

        // Configure reset button
        getEmailInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Unused
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every text change, so the button follows the current text.
                getResetButton().setEnabled(AppUtils.isEmailValid(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unused
            }
        });
        getResetButton().setOnClickListener(v -> {
            // Validated again on click: an invalid address shows a toast, skips loading and sends
            // no request.
            if (!AppUtils.isEmailValid(getEmailInput().getText().toString())) {
                showToast(R.string.invalid_email_toast);
                return;
            }
            showLoading();
            ParseUser.requestPasswordResetInBackground(
                    getEmailInput().getText().toString(), new PasswordResetCallback(this));
        });
    }

    public void onPasswordResetResult(@Nullable ParseException result) {
        hideLoading();
        if (result == null) {
            // Success shows a confirmation dialog with a BackPressCallback for this fragment;
            // failures are matched by Parse error code, and any code not listed shows the
            // exception's own message.
            showConfirmDialog(getString(R.string.reset_pw_send), new BackPressCallback(this));
        } else {
            switch (result.getCode()) {
                case ParseException.EMAIL_TAKEN:
                    showToast(R.string.email_taken_toast);
                    break;
                case ParseException.INVALID_EMAIL_ADDRESS:
                    showToast(R.string.invalid_email_toast);
                    break;
                default:
                    showMessage(result.getMessage());
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens the keyboard on the email input and gives it focus as soon as the view exists.
        AppUtils.showKeyboard(getEmailInput());
        getEmailInput().requestFocus();
    }
}
