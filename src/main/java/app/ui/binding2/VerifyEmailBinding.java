/*
 * Holds the text views of the email verification layout, R.layout.fragment_verify_email. It has no
 * bindable variables, so any text must be set on the views directly rather than through a
 * variable. inflate() creates it from that layout with the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class VerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView resendText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Views are stored by argument position, so the caller's argument order decides which text view
   * each field refers to.
   */
  public VerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emailText, AppCompatTextView descriptionText, AppCompatTextView titleText,
      AppCompatTextView resendText, AppCompatTextView messageText, AppCompatTextView confirmText,
      AppCompatTextView codeText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailText = emailText;
    this.titleText = titleText;
    this.resendText = resendText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.codeText = codeText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static VerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_verify_email. With attachToRoot true the view joins root; with
    // false, root only lends layout parameters.
    return ViewDataBinding.<VerifyEmailBinding>inflateInternal(inflater, R.layout.fragment_verify_email, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
