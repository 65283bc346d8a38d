/*
 * Abstract data-binding class for fragment_verify_otp. It exposes a title, a code input, a frame,
 * resend and timer texts, and a nested SixTextBinding for the OTP display as final fields. A
 * PhoneAuthViewModel held in mServiceOption is its one bindable value.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.auth.verifyotp.PhoneAuthViewModel;
import jp.sybetix.app.android.R;

public abstract class VerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final FrameLayout frame;

  /**
   * The binding of an included layout, so its own views are reached through this field.
   */
  @NonNull
  public final SixTextBinding otpView;

  @NonNull
  public final AppCompatTextView resendText;

  @NonNull
  public final AppCompatTextView timerText;

  @Bindable
  public PhoneAuthViewModel mServiceOption;

  public VerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView subtitle, AppCompatTextView titleText, AppCompatEditText codeInput,
      FrameLayout frame, SixTextBinding otpView, AppCompatTextView resendText,
      AppCompatTextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.frame = frame;
    this.otpView = otpView;
    // Linked right after assignment, so rebind requests from the included OTP binding are routed
    // through this binding.
    setContainedBinding(this.otpView);;
    this.resendText = resendText;
    this.timerText = timerText;
  }

  @NonNull
  public static VerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root only supplies layout parameters unless attachToRoot is true, in which case the view is
    // added to it.
    return ViewDataBinding.<VerifyOtpBinding>inflateInternal(inflater, R.layout.fragment_verify_otp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
