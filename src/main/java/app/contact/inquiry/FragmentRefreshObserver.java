/*
 * Refreshes the OTP dialog's data each time the observed stream emits; the emitted value must be a
 * Number, or the cast throws ClassCastException.
 */
package app.contact.inquiry;

import androidx.lifecycle.Observer;

public final class FragmentRefreshObserver<T> implements Observer<T> {
    public final /* synthetic */ VerifyOtpDialog fragment;

    public FragmentRefreshObserver(VerifyOtpDialog verifyOtpDialog) {
        this.fragment = verifyOtpDialog;
    }

    @Override
    public final void onChanged(T t) {
        ((Number) t).intValue();
        this.fragment.refreshData();
    }
}
