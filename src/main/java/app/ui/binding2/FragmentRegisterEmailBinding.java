/*
 * Ties the email registration layout to a SignupViewModel and a separate email-validity flag. It
 * keeps references to the email input, the texts around it, a divider and a container. A screen
 * inflates it and then passes state in through setModel and setEmailValid; the layout's
 * expressions read the two @Bindable fields behind those setters.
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

import app.ui.terms.SignupViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentRegisterEmailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available through
   * this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout container;

  /**
   * Model the layout reads. Use setModel rather than assigning the field directly, which no setter
   * would see.
   */
  @Bindable
  public SignupViewModel mModel;

  /**
   * Boxed Boolean, so it has three states: true, false and null, which is its initial value before
   * setEmailValid is called.
   */
  @Bindable
  public Boolean mEmailValid;

  public FragmentRegisterEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText emailInput, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView descriptionText, AppCompatTextView footerText, View divider,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.divider = divider;
    this.container = container;
  }

  public abstract void setModel(@Nullable app.ui.terms.SignupViewModel model);

  /**
   * Accepts null as well as true and false.
   */
  public abstract void setEmailValid(@Nullable Boolean emailValid);

  @NonNull
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the fragment's container with attachToRoot false gives the root its layout
    // parameters while leaving the fragment machinery to add the view.
    return ViewDataBinding.<FragmentRegisterEmailBinding>inflateInternal(inflater, R.layout.fragment_register_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
