/*
 * Handles the send-code event for the phone form: it dismisses the loading indicator, checks the
 * entered number and the stored resend deadline against the last number a code went out for, and
 * then moves the parent bottom sheet to the OTP verification screen. The view model's query holds
 * that last number and is updated only after a send, and the fragment must be a child of
 * PhoneVerifyBottomSheet with its view binding alive.
 */
package app.forceupdate.phone;

import android.os.SystemClock;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.auth.verifyotp.AuthMode;
import app.auth.verifyotp.VerifyOtpBaseFragment;
import app.ui.binding2.ForceUpdatePhoneBinding;
import app.util2.AppPreferences;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import jp.co.calralix.sybetix.model.gson.CountryCode;

public final class SendOtpObserver<T> implements Observer<T> {
    public final ForceUpdatePhoneFragment fragment;
    public final ForceUpdatePhoneViewModel viewModel;

    public SendOtpObserver(ForceUpdatePhoneFragment forceUpdatePhoneFragment, ForceUpdatePhoneViewModel forceUpdatePhoneViewModel) {
        this.fragment = forceUpdatePhoneFragment;
        this.viewModel = forceUpdatePhoneViewModel;
    }

    @Override
    public final void onChanged(T t) {
        ((Number) t).intValue();
        this.fragment.dismissLoading();
        // The deadline is a SystemClock.elapsedRealtime value; with none saved it reads 0, so 0
        // minus the uptime is negative and the countdown counts as over. With deadline 10000 and
        // uptime 9000, 1000 ms remain, so an unchanged number reopens the verification screen with
        // false and sends nothing, without checking the network.
        long countDownTime = AppPreferences.getLong2("count_down_send_otp", 0);
        CountryCode countryCode = (CountryCode) this.viewModel.selectedCountryCode.getValue();
        String queryPhoneCode = null;
        String phoneCode = countryCode == null ? null : countryCode.getPhoneCode();
        ViewBinding viewBinding = this.fragment.binding;
        // Throws if the fragment's view has been destroyed, since the input text is read from the
        // binding.
        Intrinsics.checkNotNull(viewBinding);
        // A new code is only sent when the number changed or the resend countdown has run out
        if (!Intrinsics.areEqual(Intrinsics.stringPlus(phoneCode, StringsKt.trim(String.valueOf(((ForceUpdatePhoneBinding) viewBinding).phoneInput.getText())).toString()), this.viewModel.query) || countDownTime - SystemClock.elapsedRealtime() <= 0) {
            // With no network nothing else happens, and the loading indicator has already been
            // dismissed.
            if (AppUtils.isNetworkAvailable(this.fragment.requireContext())) {
                CountryCode countryCode2 = (CountryCode) this.viewModel.selectedCountryCode.getValue();
                phoneCode = countryCode2 == null ? null : countryCode2.getPhoneCode();
                ViewBinding viewBinding2 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                AppPreferences.saveTrackingPhoneNumber(Intrinsics.stringPlus(phoneCode, StringsKt.trim(String.valueOf(((ForceUpdatePhoneBinding) viewBinding2).phoneInput.getText())).toString()));
                ((PhoneVerifyBottomSheet) this.fragment.requireParentFragment()).showChildFragment(VerifyOtpBaseFragment.VerifyOtpFactory.newInstance(StringsKt.trim(String.valueOf(this.viewModel.phoneNumber.getValue())).toString(), AuthMode.LINK_PHONE, true));
                ForceUpdatePhoneViewModel forceUpdatePhoneViewModel = this.viewModel;
                CountryCode countryCode3 = (CountryCode) forceUpdatePhoneViewModel.selectedCountryCode.getValue();
                if (countryCode3 != null) {
                    queryPhoneCode = countryCode3.getPhoneCode();
                }
                ViewBinding viewBinding3 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                // Records the number just used, so a repeat tap with the same number before the
                // deadline takes the else branch.
                forceUpdatePhoneViewModel.setQuery(Intrinsics.stringPlus(queryPhoneCode, StringsKt.trim(String.valueOf(((ForceUpdatePhoneBinding) viewBinding3).phoneInput.getText())).toString()));
            }
        } else {
            ((PhoneVerifyBottomSheet) this.fragment.requireParentFragment()).showChildFragment(VerifyOtpBaseFragment.VerifyOtpFactory.newInstance(StringsKt.trim(String.valueOf(this.viewModel.phoneNumber.getValue())).toString(), AuthMode.LINK_PHONE, false));
        }
    }
}
