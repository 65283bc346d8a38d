/*
 * Reacts to the email existence check. Loading shows progress; an error refreshes the screen,
 * shows a message and refocuses the field; success opens email verification and finishes the host
 * activity with RESULT_OK.
 */
package app.changephone.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.parse.ParseException;

import jp.co.calralix.sybetix.activity.VerifyEmailActivity;
import jp.sybetix.app.android.R;

import app.data.model.Resource;
import app.ui.binding2.FragmentEditPhoneEmailBinding;

public final class EmailVerifyObserver<T> implements Observer<T> {
        public final EditPhoneEmailFragment fragment;

        public EmailVerifyObserver(EditPhoneEmailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onChanged(T value) {
            // Values must be Resource instances, or this cast throws ClassCastException.
            Resource<?> resource = (Resource<?>) value;
            switch (resource.status) {
                case ERROR:
                    EditPhoneEmailFragment.Companion.refresh(fragment);
                    boolean isCodeError = false;
                    Exception exception = resource.exception;
                    if (exception instanceof ParseException) {
                        // Only this Parse error code maps to the cannot-use-this-email message;
                        // every other failure goes to the generic error display.
                        isCodeError = ((ParseException) exception).getCode() == 9017;
                    }
                    if (isCodeError) {
                        EditPhoneEmailFragment.Companion.showMessage(fragment, R.string.warn_cannot_use_this_email);
                    } else {
                        fragment.showError(resource.exception);
                    }
                    // Dereferences the binding, so the view must still exist when an error
                    // arrives.
                    fragment.focusAndShowKeyboard(((FragmentEditPhoneEmailBinding) fragment.binding).editPhone);
                    break;
                case LOADING:
                    EditPhoneEmailFragment.Companion.reload(fragment);
                    break;
                case SUCCESS:
                    EditPhoneEmailFragment.Companion.refresh(fragment);
                    VerifyEmailActivity.start(fragment.requireContext());
                    // The result is set before finish so the calling activity receives RESULT_OK.
                    fragment.requireActivity().setResult(Activity.RESULT_OK);
                    fragment.requireActivity().finish();
                    break;
            }
        }
    }
