/*
 * Binds the fragment_force_update_phone layout, which has a title text, an editable phone field
 * and a submit text. inflate builds the tree and the constructor stores the three views, and the
 * ForceUpdatePhoneViewModel arrives later through the abstract setViewModel.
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

import app.forceupdate.phone.ForceUpdatePhoneViewModel;

import jp.sybetix.app.android.R;

public abstract class ForceUpdatePhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Null until setViewModel is called on the concrete binding.
   */
  @Bindable
  public ForceUpdatePhoneViewModel mViewModel;

  public ForceUpdatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textTitle, AppCompatEditText valuePhone, AppCompatTextView valueSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from fields: titleText holds textTitle, phoneInput holds valuePhone
    // and submitText holds valueSubmit, so the editable view is the middle argument.
    this.titleText = textTitle;
    this.phoneInput = valuePhone;
    this.submitText = valueSubmit;
  }

  public abstract void setViewModel(@Nullable ForceUpdatePhoneViewModel viewModel);

  @NonNull
  public static ForceUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<ForceUpdatePhoneBinding>inflateInternal(inflater, R.layout.fragment_force_update_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
