/*
 * Binding for the salon postal code input screen: a save button, a postal code edit text, an error
 * text and a separator inside a root ConstraintLayout, plus an included binding of type
 * IxtetiaUpdateInfoBinding2. Four bindable variables, a navigation event processor, a postal code
 * processor, a salon event processor and an update-info view model, are each set through an
 * abstract setter for the layout's expressions. The constructor links the included binding to this
 * one before the remaining fields are assigned, and instances come from inflate.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode.IxtetiaInsertSalonPostalCodeProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

public abstract class IxtetiaInsertSalonPostalCodeBinding extends ViewDataBinding {
  /**
   * Each of these four variables is null until its setter runs, so expressions that use it see
   * null until then.
   */
  @Bindable
  public NavigationEventProcessor mNavigationEventProcessor;

  @Bindable
  public IxtetiaInsertSalonPostalCodeProcessor mIxtetiaInsertSalonPostalCodeProcessor;

  @Bindable
  public IxtetiaUpdateInfoViewModel mIxtetiaUpdateInfoViewModel;

  @Bindable
  public SalonEventProcessor mSalonEventProcessor;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatEditText postalCodeInput;

  @NonNull
  public final View separatorView;

  @NonNull
  public final IxtetiaUpdateInfoBinding2 containedBinding;

  /**
   * Arguments arrive by position; baselineAndroid24px, messageText and titleText are accepted but
   * not kept as fields.
   */
  public IxtetiaInsertSalonPostalCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton saveButton, ConstraintLayout rootConstraintLayout,
      AppCompatEditText postalCodeInput, AppCompatImageView baselineAndroid24px,
      IxtetiaUpdateInfoBinding2 containedBinding, View separatorView, AppCompatTextView errorText,
      AppCompatTextView messageText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.rootConstraintLayout = rootConstraintLayout;
    this.postalCodeInput = postalCodeInput;
    this.containedBinding = containedBinding;
    // Registers this binding as the container of the included one so a rebind it requests is
    // forwarded here; it reads this.containedBinding, so it must stay after the assignment above
    // or it would pass null.
    setContainedBinding(this.containedBinding);
    this.separatorView = separatorView;
    this.errorText = errorText;
  }

  public abstract void setNavigationEventProcessor(
      @Nullable NavigationEventProcessor navigationEventProcessor);

  public abstract void setIxtetiaInsertSalonPostalCodeProcessor(
      @Nullable IxtetiaInsertSalonPostalCodeProcessor ixtetiaInsertSalonPostalCodeProcessor);

  public abstract void setSalonEventProcessor(@Nullable SalonEventProcessor salonEventProcessor);

  public abstract void setIxtetiaUpdateInfoViewModel(
      @Nullable IxtetiaUpdateInfoViewModel ixtetiaUpdateInfoViewModel);

  @NonNull
  public static IxtetiaInsertSalonPostalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (IxtetiaInsertSalonPostalCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ixtetia_insert_salon_postal_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
