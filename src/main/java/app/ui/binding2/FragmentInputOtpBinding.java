/*
 * Exposes the OTP entry screen's title, input, resend, error and hint text views, and a frame
 * container. It also exposes a nested SixTextViewsBinding for the included timer section. A
 * bindable PhoneAuthViewModel variable feeds the layout's expressions.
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

public abstract class FragmentInputOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText otpInput;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A child binding rather than a single view. Its own views are reached through its fields.
   */
  @NonNull
  public final SixTextViewsBinding otpTimer;

  @NonNull
  public final AppCompatTextView resendText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Holds the PhoneAuthViewModel that the layout's expressions read. The class declares no
   * abstract setter for it.
   */
  @Bindable
  public PhoneAuthViewModel mOtpState;

  public FragmentInputOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatEditText otpInput, FrameLayout frameContainer,
      SixTextViewsBinding otpTimer, AppCompatTextView resendText, AppCompatTextView errorText,
      AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.otpInput = otpInput;
    this.frameContainer = frameContainer;
    this.otpTimer = otpTimer;
    // Registering the included binding as contained ties it to this binding. Pending bindings on
    // the parent then also run for the timer, and the child's rebind requests go through the
    // parent.
    setContainedBinding(this.otpTimer);
    this.resendText = resendText;
    this.errorText = errorText;
    this.hintText = hintText;
  }

  @NonNull
  public static FragmentInputOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentInputOtpBinding>inflateInternal(inflater, R.layout.fragment_input_otp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
