/*
 * Binds the login screen's input field, login and forgot-password text views, and a loading
 * container. It also carries a bindable PhoneLoginViewModel for the layout's expressions. The
 * input view is exposed under two field names.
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

public abstract class FragmentNewLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText emailInput;

  /** Same view as emailInput, under its layout id (etPhoneMail). */
  @NonNull
  public final AppCompatEditText etPhoneMail;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final AppCompatTextView forgotText;

  /**
   * A FrameLayout slot, so any child view put inside it is reached through this container.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @Bindable
  public PhoneLoginViewModel mLoginViewModel;

  public FragmentNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText emailInput, AppCompatTextView loginButton, AppCompatTextView forgotText,
      FrameLayout loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    // Both fields point to one view, so text, listeners or focus set through either one affect the
    // same EditText.
    this.etPhoneMail = emailInput;
    this.loginButton = loginButton;
    this.forgotText = forgotText;
    this.loadingContainer = loadingContainer;
  }

  /**
   * Null clears the view model. The concrete binding decides how its expressions react to that.
   */
  public abstract void setLoginViewModel(@Nullable PhoneLoginViewModel loginViewModel);

  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentNewLoginBinding>inflateInternal(inflater, R.layout.fragment_new_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
