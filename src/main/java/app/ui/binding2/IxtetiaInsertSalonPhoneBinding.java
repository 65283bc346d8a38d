/*
 * Holds the views of the salon phone entry layout, R.layout.fragment_ixtetia_insert_salon_phone,
 * along with four @Bindable variables. inflate() builds it from that layout with the default
 * binding component. The included form keeps its own IxtetiaUpdateInfoBinding2, registered as
 * contained in this binding. Every variable is pushed in through an abstract setter that accepts
 * null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.phone.IxtetiaInsertSalonPhoneProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

/**
 * Holds the views of fragment_ixtetia_insert_salon_phone. Navigation, salon and phone handling
 * come from three separate processor variables, plus the view model.
 */
public abstract class IxtetiaInsertSalonPhoneBinding extends ViewDataBinding {
  @Bindable
  public NavigationEventProcessor navigationProcessor;

  @Bindable
  public IxtetiaInsertSalonPhoneProcessor phoneProcessor;

  @Bindable
  public IxtetiaUpdateInfoViewModel viewModel;

  @Bindable
  public SalonEventProcessor salonProcessor;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText phoneInput;

  /**
   * An included layout's binding, so the form's own views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final IxtetiaUpdateInfoBinding2 formBinding;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Views are stored by argument position, so the caller's argument order decides which widget
   * each field holds.
   */
  public IxtetiaInsertSalonPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton submitButton, AppCompatEditText phoneInput,
      IxtetiaUpdateInfoBinding2 formBinding, AppCompatTextView hintText,
      AppCompatTextView labelText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.formBinding = formBinding;
    // Must follow the formBinding assignment, since it receives this.formBinding and would
    // otherwise be passed null.
    setContainedBinding(this.formBinding);
    this.hintText = hintText;
  }

  @NonNull
  public static IxtetiaInsertSalonPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the phone entry layout with the default binding component. With attachToRoot true
    // the view is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<IxtetiaInsertSalonPhoneBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_insert_salon_phone, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setNavigationProcessor(@Nullable NavigationEventProcessor navigationProcessor);

  public abstract void setPhoneProcessor(@Nullable
      IxtetiaInsertSalonPhoneProcessor phoneProcessor);

  public abstract void setSalonProcessor(@Nullable SalonEventProcessor salonProcessor);

  public abstract void setViewModel(@Nullable IxtetiaUpdateInfoViewModel viewModel);
}
