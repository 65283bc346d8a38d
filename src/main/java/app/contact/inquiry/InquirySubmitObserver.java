/*
 * Handles a submit event on the contact form. It reads the phone, email, name and message fields
 * and checks them before it sends a support ticket through the view model's repository. A failed
 * check shows a message and stops there; phone and email are checked together before the message
 * is checked for emptiness, and the name is not checked. When the checks pass, a new live data is
 * created for this one request, handed to the API callback, and observed with
 * InquiryResultObserver, so each submit gets its own result stream.
 */
package app.contact.inquiry;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.core.livedata.SingleEventLiveData;
import app.repository.BooleanResultRepository;
import app.repository.LiveDataFunctionCallback2;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.util2.ViewUtils;
import app.util2.AppUtils;
import app.auth.verifyotp.VerificationType;

public final class InquirySubmitObserver<T> implements Observer<T> {
    public final /* synthetic */ VerifyOtpDialog fragment;

    public InquirySubmitObserver(VerifyOtpDialog verifyOtpDialog) {
        this.fragment = verifyOtpDialog;
    }

    @Override
    public final void onChanged(T t) {
        ((Number) t).intValue();
        String phoneNumber = this.fragment.getBinding().phoneEdit.getText();
        String emailAddress = this.fragment.getBinding().emailEdit.getText();
        String optionalText = this.fragment.getBinding().nameEdit.getText();
        String inquiry = this.fragment.getBinding().messageEdit.getEditableText().toString();
        // Example: a valid phone with an empty email shows the invalid phone/email message even
        // when the message is also empty, because this check runs first.
        if (!AppUtils.isPhoneValid(phoneNumber) || !AppUtils.isEmailValid(emailAddress)) {
            this.fragment.showMessage(R.string.message_contact_sybetix_invalid_phone_email);
        } else if (inquiry.length() == 0) {
            this.fragment.showMessage(R.string.message_contact_sybetix_inquiry_empty);
        } else {
            ContactViewModel viewModel = this.fragment.getViewModel();
            VerificationType supportType = this.fragment.getSupportType();
            if (viewModel != null) {
                Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
                Intrinsics.checkNotNullParameter(inquiry, "inquiry");
                Intrinsics.checkNotNullParameter(supportType, "supportType");
                BooleanResultRepository booleanResultRepository = viewModel.repository;
                if (booleanResultRepository != null) {
                    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                    Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
                    Intrinsics.checkNotNullParameter(inquiry, "inquiry");
                    Intrinsics.checkNotNullParameter(supportType, "supportType");
                    // Seeded with a loading Resource before the request starts, so the loading
                    // state is the stream's value until a result arrives.
                    SingleEventLiveData<Resource<Object>> singleEventLiveData = new SingleEventLiveData<>();
                    singleEventLiveData.setValue(new Resource(ResultStatus.LOADING, null, null, 0));
                    // The support type is turned into a string, formatted, and wrapped in a
                    // one-element list; the name text is passed on unchecked.
                    booleanResultRepository.api.saveSupportTicket(inquiry, emailAddress, phoneNumber, optionalText, java.util.Collections.singletonList(ViewUtils.formatSupportType(supportType.toString()))).runCallback(new LiveDataFunctionCallback2(singleEventLiveData));
                    // Observing with the view lifecycle owner stops delivery once the dialog's
                    // view is destroyed, so a late result cannot touch a view that no longer
                    // exists.
                    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    singleEventLiveData.observe(viewLifecycleOwner, new InquiryResultObserver(this.fragment));
                    return;
                }
                throw null;
            }
            throw null;
        }
    }
}
