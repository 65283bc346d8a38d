/*
 * Handles a send request from the edit screen by checking the entered value and deciding where it
 * goes. In phone mode it rejects the user's current number. It reopens the OTP screen while an
 * earlier countdown for the same number is still running. Otherwise, when online, it records the
 * number, opens the OTP screen and stores the number as the view model's query. In email mode it
 * rejects the current email and otherwise starts a remote existence check, whose result
 * EmailVerifyObserver handles.
 */
package app.changephone.ui;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseUser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import jp.co.calralix.sybetix.model.gson.CountryCode;
import jp.co.calralix.sybetix.view.change_phone_screen.ChangePhoneEmailActivity;
import jp.sybetix.app.android.R;

import app.auth.verifyotp.AuthMode;
import app.auth.verifyotp.VerifyOtpBaseFragment;
import app.base.viewmodel.CountryPickerViewModel;
import app.data.model.Resource;
import app.repository.PhoneAuthRepository;
import app.ui.binding2.FragmentEditPhoneEmailBinding;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;

public final class ChangePhoneObserver<T> implements Observer<T> {
    public final EditPhoneEmailFragment fragment;
    public final ChangePhoneViewModel viewModel;

    public ChangePhoneObserver(EditPhoneEmailFragment fragment, ChangePhoneViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(T value) {
        fragment.dismissKeyboard();

        if (EditPhoneEmailFragment.Companion.viewModelFor(fragment).mode == ChangePhoneEmailActivity.ScreenType.EDIT_PHONE) {
            // Rejects resubmitting the number stored on the Parse user under phone, compared after
            // trimming; when hasFirebaseAuth returns true this check is skipped.
            if (!fragment.hasFirebaseAuth() && Intrinsics.areEqual(StringsKt.trim(String.valueOf(viewModel.phoneNumber.getValue())).toString(), ParseUser.getCurrentUser().getString("phone"))) {
                EditPhoneEmailFragment.Companion.showMessage(fragment, R.string.msg_enter_new_phone);
            } else {
                // The stored value is a deadline on the elapsedRealtime clock; the default 0 makes
                // the remaining time negative, which forces the fresh request path.
                long countDownSendOtp = AppPreferences.getLong2("count_down_send_otp", 0L);
                CountryCode selected = viewModel.selectedCountryCodeLive.getValue();
                String phoneCode = selected == null ? null : selected.getPhoneCode();
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Reusing the earlier request needs both conditions: the full number must equal
                // the saved query and time must remain. Example: code +81 and field text
                // 9012345678 give +819012345678, and with a deadline 30000 ms ahead the difference
                // is positive, so this branch runs.
                if (Intrinsics.areEqual(Intrinsics.stringPlus(phoneCode, StringsKt.trim(String.valueOf(((FragmentEditPhoneEmailBinding) binding).editEmail.getText())).toString()), viewModel.query)
                        && countDownSendOtp - SystemClock.elapsedRealtime() > 0) {
                    AnalyticsTracker.getInstance(fragment.requireContext())
                            .trackVerifiedSms(viewModel.formatPhoneNumber(fragment.requireActivity()));
                    ((ChangePhoneEmailActivity) fragment.requireActivity()).showFragment(
                            VerifyOtpBaseFragment.VerifyOtpFactory.newInstance(StringsKt.trim(String.valueOf(viewModel.phoneNumber.getValue())).toString(), AuthMode.EDIT, false)
                    );
                } else if (AppUtils.isNetworkAvailable(fragment.requireContext())) {
                    // Reached only with a network connection; offline, the tap does nothing
                    // further here.
                    CountryCode selectedCountryCode = viewModel.selectedCountryCodeLive.getValue();
                    String phoneCode2 = selectedCountryCode == null ? null : selectedCountryCode.getPhoneCode();
                    ViewBinding trackingBinding = fragment.binding;
                    Intrinsics.checkNotNull(trackingBinding);
                    AppPreferences.saveTrackingPhoneNumber(Intrinsics.stringPlus(phoneCode2, StringsKt.trim(String.valueOf(((FragmentEditPhoneEmailBinding) trackingBinding).editEmail.getText())).toString()));
                    ((ChangePhoneEmailActivity) fragment.requireActivity()).showFragment(
                            VerifyOtpBaseFragment.VerifyOtpFactory.newInstance(StringsKt.trim(String.valueOf(viewModel.phoneNumber.getValue())).toString(), AuthMode.EDIT, true)
                    );
                    // The query is set after the OTP screen is shown, so a later tap with the same
                    // number during the countdown takes the reuse path above.
                    CountryPickerViewModel countryPickerViewModel = viewModel;
                    CountryCode value2 = viewModel.selectedCountryCodeLive.getValue();
                    String phoneCode3 = value2 == null ? null : value2.getPhoneCode();
                    ViewBinding queryBinding = fragment.binding;
                    Intrinsics.checkNotNull(queryBinding);
                    countryPickerViewModel.setQuery(Intrinsics.stringPlus(phoneCode3, StringsKt.trim(String.valueOf(((FragmentEditPhoneEmailBinding) queryBinding).editEmail.getText())).toString()));
                }
            }
        } else if (Intrinsics.areEqual(StringsKt.trim(String.valueOf(viewModel.phoneNumberLive.getValue())).toString(), ParseUser.getCurrentUser().getEmail())) {
            EditPhoneEmailFragment.Companion.showMessage(fragment, R.string.msg_email_exists);
        } else {
            // Each tap in email mode creates a new result LiveData with its own observer.
            EditPhoneEmailFragment emailFragment = fragment;
            ChangePhoneViewModel fragmentViewModel = EditPhoneEmailFragment.Companion.viewModelFor(emailFragment);
            PhoneAuthRepository repository = fragmentViewModel.userRepository;
            String email = null;
            String input = fragmentViewModel.phoneNumberInput.getValue();
            if (input != null) {
                email = StringsKt.trim(input).toString();
            }
            // Throws when the input was never set; the text watcher sets it on the first edit.
            Intrinsics.checkNotNull(email);
            final LiveData<Resource<Boolean>> result = repository.checkEmailExists(email);
            LifecycleOwner viewLifecycleOwner = emailFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // Using the view lifecycle owner removes the observer when the fragment's view is
            // destroyed.
            result.observe(viewLifecycleOwner, new EmailVerifyObserver<>(emailFragment));
        }
    }
}
