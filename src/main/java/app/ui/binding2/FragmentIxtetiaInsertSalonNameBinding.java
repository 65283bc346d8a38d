/*
 * Binds the salon-name input screen: a next button, a name input, an error text view and an
 * included toolbar binding. Four bindable variables feed the layout's expressions: a navigation
 * event processor, a salon name view model, an update-info view model and a salon event processor.
 * Each variable has an abstract setter that the concrete binding implements.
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

import app.ixtetia.insertsalonname.SalonNameViewModel;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentIxtetiaInsertSalonNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatEditText salonNameInput;

  /**
   * Nested binding for the included toolbar layout. Its views are reached through its own fields.
   */
  @NonNull
  public final IxtetiaUpdateInfoBinding2 toolbarBinding;

  @NonNull
  public final AppCompatTextView salonNameError;

  /**
   * All four bindable fields can be written directly, but only the matching setters give the
   * concrete binding a chance to notify and rebind.
   */
  @Bindable
  public NavigationEventProcessor mNavigationEventProcessor;

  @Bindable
  public SalonNameViewModel mSalonInputState;

  @Bindable
  public IxtetiaUpdateInfoViewModel mIxtetiaUpdateViewModel;

  @Bindable
  public SalonEventProcessor mSalonEventProcessor;

  /**
   * appCompatTextView4 is received but not stored, so that view is not reachable from this class.
   */
  public FragmentIxtetiaInsertSalonNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton nextButton, AppCompatEditText salonNameInput,
      IxtetiaUpdateInfoBinding2 toolbarBinding, AppCompatTextView salonNameError,
      AppCompatTextView appCompatTextView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.salonNameInput = salonNameInput;
    this.toolbarBinding = toolbarBinding;
    // Registering the included toolbar binding as contained lets the parent run its pending
    // bindings. It also routes the child's rebind requests through this binding.
    setContainedBinding(this.toolbarBinding);
    this.salonNameError = salonNameError;
  }

  /**
   * Each setter accepts null, so any of the four variables can be cleared independently.
   */
  public abstract void setNavigationEventProcessor(
      @Nullable NavigationEventProcessor navigationEventProcessor);

  public abstract void setSalonInputState(@Nullable SalonNameViewModel salonInputState);

  public abstract void setSalonEventProcessor(
      @Nullable SalonEventProcessor salonEventProcessor);

  public abstract void setIxtetiaUpdateViewModel(
      @Nullable IxtetiaUpdateInfoViewModel ixtetiaUpdateViewModel);

  @NonNull
  public static FragmentIxtetiaInsertSalonNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentIxtetiaInsertSalonNameBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_insert_salon_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
