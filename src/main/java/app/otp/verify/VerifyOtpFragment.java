/*
 * Hosts the verify-OTP layout on the shared base fragment. It obtains PhoneAuthViewModel the same
 * lazy way as the input-OTP screen. Its getters read the six digit labels from the otpView
 * sub-binding, the input from codeInput and the loading view from frame, and each throws when no
 * binding is set. The observed resend label only toggles whether the resend text is enabled and
 * leaves its colour unchanged.
 */
package app.otp.verify;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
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
import app.ui.binding2.VerifyOtpBinding;
import jp.sybetix.app.android.R;

/**
 * Screen for entering and verifying the OTP code.
 */
public final class VerifyOtpFragment
        extends VerifyOtpBaseFragment<VerifyOtpBinding> {

    /**
     * Created or fetched from this fragment's store on the first getValue() in onBindingCreated.
     */
    public final Lazy viewModelLazy;

    /**
     * Emptied by clearViewCache each time the view is destroyed.
     */
    public Map<Integer, View> viewCache94;

    public VerifyOtpFragment() {
        Function0 appFactory = AppFactory.INSTANCE;
        // Using this fragment as the owner scopes the view model to this fragment's store.
        final var ownerProducer = new FragmentOwner(this);

        // The app factory is used when it is non-null; otherwise ViewModelFactoryProducer falls
        // back to the owner's default factory. Nothing is built until the lazy is read.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PhoneAuthViewModel.class),
                new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras,
                appFactory == null ? new ViewModelFactoryProducer(ownerProducer, this) : appFactory
        );

        viewCache94 = new LinkedHashMap<>();
    }

    /**
     * The resend button is enabled only while the observed label is the resend SMS label.
     */
    public static void updateResendState(final VerifyOtpFragment fragment, final String appString) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null-safe equality: a null label compares unequal and disables the button. A label equal
        // to label_resend_sms gives true, and any other text gives false.
        final boolean enable = Intrinsics.areEqual(appString, fragment.getString(R.string.label_resend_sms));
        fragment.getResendSms().setEnabled(enable);
    }

    @Override
    public AppCompatTextView getOtpCode3() {
        // Throws if no binding is set; this applies to every view getter in the class.
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode3 = binding.otpView
                .thirdLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode3, "binding.includeOtpCode.tvOtpCode3");
        return tvOtpCode3;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, VerifyOtpBinding> getBindingInflater() {
        // Supplies the shared inflate reference that builds VerifyOtpBinding.
        return VerifyOtpInflater.INSTANCE;
    }

    @Override
    public TextView getResendSms() {
        Intrinsics.checkNotNull(binding);
        final var tvResendSms = binding.resendText;
        Intrinsics.checkNotNullExpressionValue(tvResendSms, "binding.tvResendSms");
        return tvResendSms;
    }

    @Override
    public AppCompatTextView getOtpCode2() {
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode2 = binding.otpView
                .secondLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode2, "binding.includeOtpCode.tvOtpCode2");
        return tvOtpCode2;
    }

    @Override
    public AppCompatTextView getOtpCode1() {
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode1 = binding.otpView
                .firstLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode1, "binding.includeOtpCode.tvOtpCode1");
        return tvOtpCode1;
    }

    @Override
    public void onBindingCreated(final VerifyOtpBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The base handling runs first. The observer is bound to the view lifecycle owner, so it
        // stops with the view and is registered again for each new one.
        super.onBindingCreated(binding);
        ((PhoneAuthViewModel) viewModelLazy.getValue())
                .resendLabelData.observe(getViewLifecycleOwner(), appString -> updateResendState(this, appString));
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
        final var tvOtpCode6 = binding.otpView
                .sixthLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode6, "binding.includeOtpCode.tvOtpCode6");
        return tvOtpCode6;
    }

    @Override
    public EditText getOtpInput() {
        Intrinsics.checkNotNull(binding);
        // The code input is the top-level codeInput view, separate from the otpView labels.
        final var etOtpCode = binding.codeInput;

        Intrinsics.checkNotNullExpressionValue(etOtpCode, "binding.etOtpCode");
        return etOtpCode;
    }

    @Override
    public AppCompatTextView getOtpCode5() {
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode5 = binding.otpView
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
        final var flLoading = binding.frame;
        Intrinsics.checkNotNullExpressionValue(flLoading, "binding.flLoading");
        return flLoading;
    }

    @Override
    public AppCompatTextView getOtpCode4() {
        Intrinsics.checkNotNull(binding);
        final var tvOtpCode4 = binding.otpView
                .fourthLabel;

        Intrinsics.checkNotNullExpressionValue(tvOtpCode4, "binding.includeOtpCode.tvOtpCode4");
        return tvOtpCode4;
    }

    @Override
    public void clearViewCache() {
        viewCache94.clear();
    }
}
