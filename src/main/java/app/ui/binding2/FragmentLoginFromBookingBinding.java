/*
 * Binds the fragment_login_from_booking layout, exposing its title, subtitle and help texts, the
 * email and password inputs, a visibility icon and an error text. There are no bindable variables,
 * so any data has to be written to these views directly. inflate is the only way this file offers
 * to create an instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentLoginFromBookingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView helpText;

  /**
   * A plain EditText, so the entered text is read directly from the view.
   */
  @NonNull
  public final EditText emailInput;

  /**
   * The password field sits next to visibilityIcon, which is exposed separately so that a click
   * handler can be attached to it.
   */
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView visibilityIcon;

  @NonNull
  public final TextView errorText;

  /**
   * Arguments are positional and typed. Because several share a type, swapping two of them would
   * still compile but would bind the wrong views.
   */
  public FragmentLoginFromBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView helpText,
      EditText emailInput, EditText passwordInput, ImageView visibilityIcon,
      LinearLayout loadingProgress, LinearLayout contentLayout, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.helpText = helpText;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.visibilityIcon = visibilityIcon;
    this.errorText = errorText;
  }

  @NonNull
  public static FragmentLoginFromBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the default DataBindingComponent. The cast assumes the layout produces this
    // binding type.
    return (FragmentLoginFromBookingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_from_booking, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
