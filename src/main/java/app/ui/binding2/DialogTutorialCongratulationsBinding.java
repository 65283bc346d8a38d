/*
 * Exposes the confirm button of a tutorial congratulations dialog layout and inflates that layout
 * through the Android Data Binding library. The inflate method builds the concrete binding for the
 * layout and casts it to this abstract type, so callers reach the button through a typed field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class DialogTutorialCongratulationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  public DialogTutorialCongratulationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton, AppCompatImageView imageView,
      AppCompatTextView subtitleText, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogTutorialCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // place it, for example as a dialog's content view.
    return (DialogTutorialCongratulationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ixtetia_tutorial_congratulations, null, false, DataBindingUtil.getDefaultComponent());
  }
}
