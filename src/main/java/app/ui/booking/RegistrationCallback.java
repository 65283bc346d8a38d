/*
 * Handles the answer to an ixtetia registration request for OtherIxtetiaRegistrationFragment. The
 * loading indicator is hidden first on every path. Then it either shows the thank-you dialog and
 * clears stored search settings, or passes the error to the fragment.
 */
package app.ui.booking;

import android.app.Activity;
import android.os.Bundle;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import jp.co.calralix.sybetix.fragment.OtherIxtetiaRegistrationFragment;
import jp.sybetix.app.android.R;

import app.booking.data.AccountType;
import app.dialog.LocationGuideListener;
import app.dialog.MessageDialogFragment;
import app.util2.AppPreferences;
import app.util2.AppUtils;

/**
 * Result of the ixtetia registration request. On success it shows a thank-you dialog and closes
 * the activity with RESULT_OK.
 */
public class RegistrationCallback implements FunctionCallback<Object> {
    /**
     * Supplies the strings, the child fragment manager for the dialog and the activity to close.
     */
    public final OtherIxtetiaRegistrationFragment fragment;

    public RegistrationCallback(OtherIxtetiaRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(Object object, ParseException e) {
        fragment.hideLoading();
        // Success needs both no error and a non-null result. A null result without an error takes
        // the error branch with a null exception.
        if (e == null && object != null) {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance(
                    fragment.getString(R.string.thank_you_very_much),
                    fragment.getString(R.string.please_wait_a_while_until_the_ixtetia_registration_begin), true
            );
            dialog.listener = new LocationGuideListener() {
                @Override
                public void onConfirm(String tag, boolean accepted, Bundle args) {
                    // A declined confirm leaves the screen open. Skipping always closes it.
                    if (accepted) {
                        fragment.getActivity().setResult(Activity.RESULT_OK);
                        fragment.getActivity().finish();
                    }
                }

                @Override
                public void onSkip(String tag) {
                    fragment.getActivity().setResult(Activity.RESULT_OK);
                    fragment.getActivity().finish();
                }
            };
            dialog.show(fragment.getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
            // Clears stored search settings. The flag is true when the current user's role is not
            // Ixtetia.
            AppPreferences.clearSearchSettings(AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Ixtetia);
        } else {
            fragment.showError(e);
        }
    }


}
