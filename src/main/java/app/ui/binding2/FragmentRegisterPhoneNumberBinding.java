/*
 * Binds the fragment_register_phone_number layout, keeping a phone number input, a label text and
 * a next button. It adds one bindable CountryPickerViewModel, which reaches the layout through an
 * abstract setter. An instance comes from inflate.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.viewmodel.CountryPickerViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentRegisterPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText phoneNumberEdit;

  /**
   * Assigned from the constructor argument phoneNumberLabel, so it refers to that label view
   * despite its field name.
   */
  @NonNull
  public final AppCompatTextView tvInfoPrivate;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * Bindable and nullable. It is changed through setRegisterPhoneInput.
   */
  @Bindable
  public CountryPickerViewModel registerPhoneInput;

  public FragmentRegisterPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText phoneNumberEdit, AppCompatTextView phoneNumberLabel,
      AppCompatButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneNumberEdit = phoneNumberEdit;
    this.tvInfoPrivate = phoneNumberLabel;
    this.nextButton = nextButton;
  }

  /**
   * A concrete subclass supplies the body. Null is accepted.
   */
  public abstract void setRegisterPhoneInput(
      @Nullable CountryPickerViewModel registerPhoneInput);

  @NonNull
  public static FragmentRegisterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast only succeeds if fragment_register_phone_number yields this binding type.
    return (FragmentRegisterPhoneNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_phone_number, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
