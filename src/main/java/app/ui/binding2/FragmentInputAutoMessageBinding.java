/*
 * Holds the auto-message input screen's counter text, message editor and label, plus an
 * InputAutoMessageViewModel variable, and inflates that layout through the Android Data Binding
 * library. A concrete subclass implements setModel to take in the model.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.autoMessage.confirmation.InputAutoMessageViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentInputAutoMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final AppCompatEditText messageEdit;

  @Bindable
  public InputAutoMessageViewModel mModel;

  @NonNull
  public final AppCompatTextView textView;

  public FragmentInputAutoMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView counter, AppCompatEditText messageEdit,
      AppCompatTextView appCompatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counter = counter;
    this.messageEdit = messageEdit;
    this.textView = appCompatTextView;
  }

  public abstract void setModel(@Nullable InputAutoMessageViewModel model);

  @NonNull
  public static FragmentInputAutoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any component set as the default through
    // DataBindingUtil applies to this layout.
    return (FragmentInputAutoMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_auto_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
