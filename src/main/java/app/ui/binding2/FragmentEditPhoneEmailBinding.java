/*
 * Binds two edit fields, their labels and a save text view of the phone/email edit layout. It also
 * carries a bindable ChangePhoneViewModel that the layout's expressions can read. The view model
 * is set through the abstract setter, which the concrete binding implements.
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

import app.changephone.ui.ChangePhoneViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentEditPhoneEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * A plain write to this field triggers nothing. setViewModel is the path that lets the concrete
   * binding react to the new value.
   */
  @Bindable
  public ChangePhoneViewModel mViewModel;

  public FragmentEditPhoneEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editPhone, AppCompatEditText editEmail,
      AppCompatTextView phoneLabel, AppCompatTextView emailLabel, AppCompatTextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhone = editPhone;
    this.editEmail = editEmail;
    this.phoneLabel = phoneLabel;
    this.emailLabel = emailLabel;
    this.saveButton = saveButton;
  }

  /**
   * Accepts null, so the view model can be cleared as well as replaced.
   */
  public abstract void setViewModel(@Nullable ChangePhoneViewModel viewModel);

  @NonNull
  public static FragmentEditPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot and root follow LayoutInflater's usual meaning. The binding's own views are the
    // same whichever values are passed.
    return ViewDataBinding.<FragmentEditPhoneEmailBinding>inflateInternal(inflater, R.layout.fragment_edit_phone_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
