/*
 * Handles the confirmation dialog for resending the verification email. Only an agreeing
 * confirmation hides the keyboard and calls CloudApi.resendVerifyEmail. On success a second dialog
 * is shown, and both its buttons finish the activity. On failure the fragment shows the error.
 * Skipping the first dialog does nothing.
 */
package app.ui.booking;

import android.os.Bundle;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.ResendEmailFragment;
import jp.sybetix.app.android.R;

import app.dialog.LocationGuideListener;
import app.booking.data.CloudApi;

public class ResendEmailCallback implements LocationGuideListener {
    public final ResendEmailFragment fragment;

    public ResendEmailCallback(ResendEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String dialogId, boolean isAgree, Bundle others) {
        if (isAgree) {
            fragment.dismissKeyboard();
            CloudApi.resendVerifyEmail(new FunctionCallback<Object>() {
                @Override
                public void done(Object result, ParseException error) {
                    // The reply can arrive after the fragment is detached. In that case it is
                    // dropped before any UI is touched, including dismissing the loading
                    // indicator.
                    if (!fragment.isAdded()) {
                        return;
                    }
                    fragment.dismissLoading();
                    if (error == null) {
                        String message = fragment.getString(R.string.resend_email_success);
                        // Confirm and skip both close the screen, so the success message is always
                        // followed by finishing the activity.
                        fragment.showConfirmDialog(message, new LocationGuideListener() {
                            @Override
                            public void onConfirm(String dialogId, boolean isAgree, Bundle others) {
                                fragment.getActivity().finish();
                            }

                            @Override
                            public void onSkip(String dialogId) {
                                fragment.getActivity().finish();
                            }
                        });
                    } else {
                        fragment.showError(error);
                    }
                }
            });
        }
    }

    @Override
    public void onSkip(String dialogId) {

    }
}
