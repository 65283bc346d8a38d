/*
 * Holds the title text view and password EditText of the reset password layout,
 * R.layout.fragment_reset_password, with no bindable variables; inflate() builds it from that
 * layout using the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class ResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A plain EditText rather than the AppCompat variant used for other inputs, so
   * AppCompat-specific methods need a cast.
   */
  @NonNull
  public final EditText passwordInput;

  public ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, EditText passwordInput, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.passwordInput = passwordInput;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned root itself.
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
