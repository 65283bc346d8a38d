/*
 * On each event, logs an analytics event and then shows VerifyOtpDialog, configured through its
 * arguments with VerificationType.VERIFY_UPDATE. The dialog is added to the activity's fragment
 * manager rather than this fragment's child manager, so it belongs to the activity.
 */
package app.forceupdate.phone;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.auth.verifyotp.AuthMode;
import app.auth.verifyotp.VerificationType;
import app.booking.data.AnalyticsEvent;
import app.contact.inquiry.VerifyOtpDialog;
import app.util2.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyUpdateObserver<T> implements Observer<T> {
    public final ForceUpdatePhoneFragment fragment;

    public VerifyUpdateObserver(ForceUpdatePhoneFragment forceUpdatePhoneFragment) {
        this.fragment = forceUpdatePhoneFragment;
    }

    @Override
    public final void onChanged(T t) {
        ((Number) t).intValue();
        AnalyticsTracker instance = AnalyticsTracker.getInstance(this.fragment.requireContext());
        if (instance != null) {
            instance.logEventWithParams(AnalyticsEvent.ContactToSybetix, Bundle.EMPTY);
            FragmentManager supportFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
            Intrinsics.checkNotNullParameter(supportFragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(AuthMode.EDIT, "otpFrom");
            VerifyOtpDialog verifyOtpDialog = new VerifyOtpDialog();
            Intrinsics.checkNotNullParameter(supportFragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(VerificationType.VERIFY_UPDATE, "supportType");
            Bundle bundle = new Bundle();
            // The dialog reads its mode from the SUPPORT_TYPE key; setting the arguments before
            // the transaction makes them available when the dialog is created.
            bundle.putSerializable("SUPPORT_TYPE", VerificationType.VERIFY_UPDATE);
            verifyOtpDialog.setArguments(bundle);
            // Tagged with the class's simple name; commitAllowingStateLoss lets the add go through
            // even after the activity has saved its state, at the cost of the add being lost if
            // that state is later restored.
            supportFragmentManager.beginTransaction().add(verifyOtpDialog, VerifyOtpDialog.class.getSimpleName()).commitAllowingStateLoss();
            return;
        }
        throw null;
    }
}
