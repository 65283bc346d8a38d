/*
 * Handles the reply of the contact-us cloud call. Loading is hidden, then the callback either
 * shows a thank-you dialog or reports the error through the fragment.
 */
package app.ui.booking;

import android.os.Bundle;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.ContactUsFragment;
import jp.sybetix.app.android.R;

import app.dialog.LocationGuideListener;
import app.dialog.MessageDialogFragment;

public class ContactUsCallback implements FunctionCallback<Object> {
    public final ContactUsFragment fragment;

    public ContactUsCallback(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(Object object, ParseException e) {
        // Loading is hidden before the branch, so it disappears on both success and failure.
        fragment.hideLoading();

        if (e == null) {
            String title = fragment.getString(R.string.thank_you_for_contact_us);
            String message = fragment.getString(R.string.we_will_reply_your_emai);
            MessageDialogFragment f = MessageDialogFragment.newInstance(title, message, false);
            // The back key and touches outside cannot dismiss this dialog, so it ends only through
            // its listener.
            f.setCancelable(false);
            f.listener = new LocationGuideListener() {
                @Override
                public void onConfirm(String tag, boolean checked, Bundle data) {
                    if (checked) {
                        fragment.getActivity().finish();
                    }
                }

                @Override
                public void onSkip(String tag) {

                }
            };

            f.show(fragment.getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        } else {
            fragment.showError(e);
        }
    }
}
