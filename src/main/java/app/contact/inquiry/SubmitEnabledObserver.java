/*
 * Enables the send button only while phone, email and message are all non-empty; the name does not
 * count. Example: phone "0901", email "", message "hi" gives false. Format checks wait until
 * submit.
 */
package app.contact.inquiry;

import androidx.lifecycle.Observer;

public final class SubmitEnabledObserver<T> implements Observer<T> {
    public final /* synthetic */ VerifyOtpDialog fragment;

    public SubmitEnabledObserver(VerifyOtpDialog verifyOtpDialog) {
        this.fragment = verifyOtpDialog;
    }

    @Override
    public final void onChanged(T t) {
        ((Number) t).intValue();
        CharSequence phoneNumber = this.fragment.getBinding().phoneEdit.getText();
        CharSequence emailAddress = this.fragment.getBinding().emailEdit.getText();
        CharSequence inquiry = this.fragment.getBinding().messageEdit.getEditableText().toString();
        boolean enabled = phoneNumber.length() > 0 && emailAddress.length() > 0 && inquiry.length() > 0;
        this.fragment.getBinding().sendButton.setEnabled(enabled);
    }
}
