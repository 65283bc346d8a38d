/*
 * Hosts the input-OTP layout on the shared verify-OTP base fragment and lazily obtains a
 * PhoneAuthViewModel through the producer functions in this package. Each view getter reads from
 * the current binding, where the six code labels sit under the otpTimer sub-binding, and throws
 * when no binding is set. Once the binding is created, the view model's resend label is observed.
 * That label decides whether the resend and phone-call texts are enabled and which colour they
 * show. The getters are only usable while a binding exists.
 */
package app.otp.verify;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import app.auth.verifyotp.VerifyOtpBaseFragment;
import app.auth.verifyotp.PhoneAuthViewModel;
import app.ui.binding2.FragmentInputOtpBinding;
import jp.sybetix.app.android.R;

public final class InputOtpFragment
        extends VerifyOtpBaseFragment<FragmentInputOtpBinding> {

    /**
     * No view model exists at construction; the first getValue(), made in onBindingCreated,
     * creates it or fetches it from the owner's store.
     */
    public final Lazy viewModelLazy;

    /**
     * Keyed view cache that clearViewCache empties whenever the view is destroyed.
     */
    public Map<Integer, View> viewCache95;

    public InputOtpFragment() {
        Function0 appFactory = AppFactory.INSTANCE;
        // The fragment itself is the owner, so the store and the fallback default factory both
        // come from this fragment and the view model lives as long as it does.
        final var ownerProducer = new FragmentOwner(this);

        // When appFactory is non-null it produces the factory; otherwise ViewModelFactoryProducer
        // takes the owner's default factory, falling back to this fragment's. Creation extras come
        // from this fragment's defaults.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PhoneAuthViewModel.class),
                new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras,
                appFactory == null ? new ViewModelFactoryProducer(ownerProducer, this) : appFactory
        );

        viewCache95 = new LinkedHashMap<>();
    }

    /**
     * Resend and phone-call buttons are enabled and highlighted only while the observed label is empty.
     */
    public static void updateButtonStates(final InputOtpFragment fragment, final String appString) {
        // The null check on the label throws on null, so only strings reach the length test.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(appString, "it");
        // Only an empty label enables the texts. An empty string gives length 0 and enable true; a
        // one-character label gives false.
        final boolean enable = appString.length() == 0;
        fragment.getResendSms().setEnabled(enable);
        fragment.getMakePhoneCallView().setEnabled(enable);

        // The colour follows the enabled state: pink_red_two while enabled, pinkish_grey while
        // disabled.
        if (enable) {
            fragment.getResendSms()
                    .setTextColor(
                            ContextCompat.getColor(
                                    fragment.requireContext(), R.color.pink_red_two));
            fragment.getMakePhoneCallView().setTextColor(
                    ContextCompat.getColor(
                            fragment.requireContext(), R.color.pink_red_two));
        } else {
            fragment.getResendSms().setTextColor(
                    ContextCompat.getColor(
                            fragment.requireContext(), R.color.pinkish_grey));
            fragment.getMakePhoneCallView().setTextColor(
                    ContextCompat.getColor(
                            fragment.requireContext(), R.color.pinkish_grey));
        }
    }

    @Override
    public AppCompatTextView getOtpCode3() {
        // The binding null check throws when no binding is set, so this and every other view
        // getter must run between binding creation and view destruction.
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode3 = binding.otpTimer
                .thirdLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode3, "binding.includeOtpCode.tvOtpCode3");
        return tvOtpCode3;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentInputOtpBinding> getBindingInflater() {
        // Hands out the shared inflate reference that builds FragmentInputOtpBinding from an
        // inflater, an optional parent and an attach flag.
        return InputOtpInflater.INSTANCE;
    }

    @Override
    public TextView getResendSms() {
        Intrinsics.checkNotNull(binding);
        final var tvResendSms = binding.resendText;
        Intrinsics.checkNotNullExpressionValue(tvResendSms, "binding.tvResendSMS");
        return tvResendSms;
    }

    @Override
    public AppCompatTextView getOtpCode2() {
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode2 = binding.otpTimer
                .secondLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode2, "binding.includeOtpCode.tvOtpCode2");
        return tvOtpCode2;
    }

    @Override
    public AppCompatTextView getOtpCode1() {
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode1 = binding.otpTimer
                .firstLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode1, "binding.includeOtpCode.tvOtpCode1");
        return tvOtpCode1;
    }

    /**
     * Not an override; updateButtonStates uses it to toggle the phone-call text together with the
     * resend text.
     */
    public AppCompatTextView getMakePhoneCallView() {
        Intrinsics.checkNotNull(binding);
        final var tvPhoneCall = binding.errorText;
        Intrinsics.checkNotNullExpressionValue(tvPhoneCall, "binding.tvMakePhoneCall");
        return tvPhoneCall;
    }

    @Override
    public void onBindingCreated(final FragmentInputOtpBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The base handling runs before the view model is first touched. The observer is tied to
        // the view lifecycle owner, so it is scoped to the current view and is registered again
        // for each new view.
        super.onBindingCreated(binding);
        ((PhoneAuthViewModel) viewModelLazy.getValue())
                .resendLabelData
                .observe(getViewLifecycleOwner(), appString -> updateButtonStates(this, appString));
    }

    @Override
    public View getEditPhoneButton() {
        Intrinsics.checkNotNull(binding);
        final var editPhoneButton = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(editPhoneButton, "binding.btnEditPhone");
        return editPhoneButton;
    }

    @Override
    public AppCompatTextView getOtpCode6() {
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode6 = binding.otpTimer
                .sixthLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode6, "binding.includeOtpCode.tvOtpCode6");
        return tvOtpCode6;
    }

    @Override
    public EditText getOtpInput() {
        Intrinsics.checkNotNull(binding);
        // The code input comes from the top-level otpInput view, not from the otpTimer sub-binding
        // that holds the digit labels.
        final var etOtpCode = binding.otpInput;

        Intrinsics.checkNotNullExpressionValue(etOtpCode, "binding.etOtpCode");
        return etOtpCode;
    }

    @Override
    public AppCompatTextView getOtpCode5() {
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode5 = binding.otpTimer
                .fifthLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode5, "binding.includeOtpCode.tvOtpCode5");
        return tvOtpCode5;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class's destroy handling, so a recreated view starts with an empty
        // cache.
        clearViewCache();
    }

    @Override
    public View getLoadingView() {
        Intrinsics.checkNotNull(binding);
        // The loading view is the binding's frameContainer.
        final var flLoading = binding.frameContainer;
        Intrinsics.checkNotNullExpressionValue(flLoading, "binding.flLoading");
        return flLoading;
    }


    @Override
    public AppCompatTextView getOtpCode4() {
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode4 = binding.otpTimer
                .fourthLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode4, "binding.includeOtpCode.tvOtpCode4");
        return tvOtpCode4;
    }

    @Override
    public void clearViewCache() {
        viewCache95.clear();
    }
}
