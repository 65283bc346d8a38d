/*
 * Holds the views of the login screen and inflates fragment_login through the data-binding
 * runtime. The constructor stores its five view arguments in the five fields by position.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

/**
 * Generated binding for fragment_login.xml
 *
 * <p>This binding class maps the views used in the R.layout.fragment_login layout.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTitle, AppCompatEditText etEmail, AppCompatEditText etPassword,
      AppCompatImageView imgLogo, AppCompatTextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields take the arguments by position: the first view becomes btnLogin, the second
    // etLoginPassword and the third etLoginUsername. Callers must pass the views in that order.
    this.btnLogin = tvTitle;
    this.etLoginPassword = etEmail;
    this.etLoginUsername = etPassword;
    this.imgLoginDisclose = imgLogo;
    this.tvLoginForgotPassword = tvForgotPassword;
  }

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatEditText etLoginPassword;

  @NonNull
  public final AppCompatEditText etLoginUsername;

  @NonNull
  public final AppCompatImageView imgLoginDisclose;

  @NonNull
  public final AppCompatTextView tvLoginForgotPassword;

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_login with the default binding component and casts the result to this
    // type.
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
