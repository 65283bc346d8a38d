/*
 * Abstract data-binding class exposing a save button, a user-name input, a divider and a hint
 * text. It nests the binding of an included layout. A navigation event processor, a user-name
 * input view model and an update-info view model are stored in public fields and set through
 * abstract setters that a concrete subclass implements.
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
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import app.ui.ixtetia.username.UserNameInputViewModel;
import jp.sybetix.app.android.R;

/**
 * Binding for fragment_ixtetia_insert_user_name. It wraps an included layout bound as
 * includedLayout and takes three bindable variables.
 */
public abstract class IxtetiaInsertUserNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatEditText userNameInput;

  /**
   * The included layout's own binding, so its views and variables are reached through this field
   * rather than directly on this class.
   */
  @NonNull
  public final IxtetiaUpdateInfoBinding2 includedLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView hintText;

  /** Loading overlay (R.id.pb_loading); set by the implementation. */
  public View pbLoading;

  @Bindable
  public NavigationEventProcessor mNavigationEventProcessor;

  @Bindable
  public UserNameInputViewModel mSearchResult;

  @Bindable
  public IxtetiaUpdateInfoViewModel mIxtetiaUpdateInfoViewModel;

  public IxtetiaInsertUserNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton saveButton, AppCompatEditText userNameInput,
      IxtetiaUpdateInfoBinding2 includedLayout, View divider, AppCompatTextView hintText,
      AppCompatTextView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.userNameInput = userNameInput;
    this.includedLayout = includedLayout;
    // Links the included binding to this one so its rebind requests are routed through this
    // parent. It must come after the assignment, because it reads the field.
    setContainedBinding(this.includedLayout);;
    this.divider = divider;
    this.hintText = hintText;
  }

  public abstract void setNavigationEventProcessor(
      @Nullable NavigationEventProcessor navigationEventProcessor);

  public abstract void setSearchResult(@Nullable UserNameInputViewModel searchResult);

  public abstract void setIxtetiaUpdateInfoViewModel(
      @Nullable IxtetiaUpdateInfoViewModel ixtetiaUpdateInfoViewModel);

  @NonNull
  public static IxtetiaInsertUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation also builds the included layout's binding, which reaches the constructor as
    // includedLayout.
    return ViewDataBinding.<IxtetiaInsertUserNameBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_insert_user_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
