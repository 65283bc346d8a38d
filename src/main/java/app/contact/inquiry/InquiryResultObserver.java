/*
 * Reacts to the progress of a support-ticket submission, which arrives as a Resource, by driving
 * the dialog's host activity and UI. The branch depends on the ordinal of the resource status: 0
 * shows the activity's loading indicator, 1 hides it and shows the resource's exception, and 2
 * hides it and opens a message dialog saying the inquiry was sent. Any other ordinal does nothing.
 */
package app.contact.inquiry;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.dialog.LocationGuideListener;
import app.dialog.MessageDialogFragment;
import app.data.model.Resource;
import app.account.AppBaseActivity;
import app.data.model.BaseBindingBottomSheet;

public final class InquiryResultObserver<T> implements Observer<T> {
    public final /* synthetic */ VerifyOtpDialog fragment;

    public InquiryResultObserver(VerifyOtpDialog verifyOtpDialog) {
        this.fragment = verifyOtpDialog;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // getActivity returns null once the dialog is detached, so the loader is
                    // hidden only when an activity is still there.
                    AppBaseActivity activity = (AppBaseActivity) this.fragment.getActivity();
                    if (activity != null) {
                        activity.hideLoading();
                    }
                    VerifyOtpDialog fragment = this.fragment;
                    LocationGuideListener locationGuideListener = fragment.getCallback();
                    String title = fragment.getString(R.string.message_contact_sybetix_sent_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(titleId)");
                    String message = fragment.getString(R.string.message_contact_sybetix_sent_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(messageId)");
                    MessageDialogFragment dialog = MessageDialogFragment.newInstance(title, message, false);
                    // The fragment's own callback becomes the confirmation dialog's listener, so
                    // the dialog's events go to the same receiver the fragment uses.
                    dialog.listener = locationGuideListener;
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state; the cost is that the dialog is not restored from that saved
                    // state.
                    fragment.requireActivity().getSupportFragmentManager().beginTransaction().add(dialog, MessageDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
                    return;
                }
                return;
            }
            AppBaseActivity activity = (AppBaseActivity) this.fragment.getActivity();
            if (activity != null) {
                activity.hideLoading();
            }
            BaseBindingBottomSheet baseBindingBottomSheet = this.fragment;
            Exception exc = resource.exception;
            // An error status must carry an exception; a null one throws NullPointerException
            // here, before showError runs.
            Intrinsics.checkNotNull(exc);
            baseBindingBottomSheet.showError(exc);
            return;
        }
        AppBaseActivity activity = (AppBaseActivity) this.fragment.getActivity();
        if (activity != null) {
            activity.showLoading();
        }
    }
}
