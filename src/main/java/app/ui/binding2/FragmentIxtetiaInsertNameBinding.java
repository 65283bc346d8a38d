/*
 * Binding type for a name entry screen: a save button, first and last name inputs, label and
 * helper texts, and an included IxtetiaUpdateInfoBinding2. A fragment inflates it, then hands in a
 * navigation processor, a name-insert processor and an IxtetiaUpdateInfoViewModel for the layout's
 * expressions. The included binding is linked in the constructor, so its rebind requests pass up
 * to this binding.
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
import jp.co.calralix.sybetix.view.fragment.info.input.name.IxtetiaInsertNameProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

/**
 * Binding for fragment_ixtetia_insert_name with three bindable variables, each set through its own
 * setter. Every setter accepts null.
 */
public abstract class FragmentIxtetiaInsertNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatEditText firstNameInput;

  @NonNull
  public final AppCompatEditText lastNameInput;

  @NonNull
  public final IxtetiaUpdateInfoBinding2 inputBinding;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView helperText;

  /**
   * The three variables are public and can be assigned directly, but that skips the abstract
   * setters, which are where the concrete subclass can react to a new value.
   */
  @Bindable
  public NavigationEventProcessor navigationEvent;

  @Bindable
  public IxtetiaInsertNameProcessor insertNameProcessor;

  @Bindable
  public IxtetiaUpdateInfoViewModel updateInfoViewModel;

  public FragmentIxtetiaInsertNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton saveButton, AppCompatEditText firstNameInput,
      AppCompatEditText lastNameInput, IxtetiaUpdateInfoBinding2 inputBinding,
      AppCompatTextView labelText, AppCompatTextView helperText, AppCompatTextView productNameText,
      AppCompatTextView categoryOtherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.inputBinding = inputBinding;
    // Needs inputBinding already assigned, because the field's value is what gets registered.
    setContainedBinding(this.inputBinding);
    this.labelText = labelText;
    this.helperText = helperText;
  }

  public abstract void setNavigationEvent(@Nullable NavigationEventProcessor navigationEvent);

  public abstract void setInsertNameProcessor(
      @Nullable IxtetiaInsertNameProcessor insertNameProcessor);

  public abstract void setUpdateInfoViewModel(
      @Nullable IxtetiaUpdateInfoViewModel updateInfoViewModel);

  @NonNull
  public static FragmentIxtetiaInsertNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root as well as being returned
    // through the binding.
    return ViewDataBinding.<FragmentIxtetiaInsertNameBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_insert_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
