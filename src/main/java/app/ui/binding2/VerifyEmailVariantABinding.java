/*
 * Binding for the verify-email screen's A variant: six text views and a verify button, each a
 * final field, with no bindable variables, so content and click handling are set on these views
 * directly. Instances come from inflate with a parent and attach flag.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class VerifyEmailVariantABinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatButton verifyButton;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Arguments and fields share one order, title, subtitle, message, info, verify button, hint,
   * footer, so the button is the fifth view argument and the only AppCompatButton.
   */
  public VerifyEmailVariantABinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView messageText,
      AppCompatTextView infoText, AppCompatButton verifyButton, AppCompatTextView hintText,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.infoText = infoText;
    this.verifyButton = verifyButton;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @NonNull
  public static VerifyEmailVariantABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight to the inflater.
    return (VerifyEmailVariantABinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_email_variant_a, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
