/*
 * Holds the login screen's input, link text, label and a frame layout, plus a PhoneLoginViewModel
 * variable. It inflates the login layout through the Android Data Binding library. The one input
 * view is reachable under two field names, and a concrete subclass implements setViewModel.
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

import app.login.ui.PhoneLoginViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentLoginVariantABinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatEditText inputEdit;

  /** Same view as inputEdit, under its layout id (etPhoneMail). */
  @NonNull
  public final AppCompatEditText etPhoneMail;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView textView;

  @Bindable
  public PhoneLoginViewModel mViewModel;

  public FragmentLoginVariantABinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputEdit, AppCompatTextView linkText, AppCompatTextView textView,
      FrameLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    // Both fields reference the same object, so a change made through either one is seen through
    // the other.
    this.etPhoneMail = inputEdit;
    this.linkText = linkText;
    this.textView = textView;
    // The frame passed in as passwordLayout is exposed only under the name containerLayout.
    this.containerLayout = passwordLayout;
  }

  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

  @NonNull
  public static FragmentLoginVariantABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, root must be
    // non-null and receives the inflated view.
    return (FragmentLoginVariantABinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_variant_a, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
