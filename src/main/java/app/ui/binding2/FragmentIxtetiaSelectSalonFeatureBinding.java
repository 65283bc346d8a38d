/*
 * Binds the fragment_ixtetia_select_salon_feature layout, which has a confirm button, an included
 * sub-binding, a header view and a RecyclerView for the feature list. One nullable
 * NavigationEventProcessor variable reaches the layout through an abstract setter. inflate creates
 * the binding, and the list's adapter and layout manager are left to whoever holds the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.sybetix.app.android.R;

public abstract class FragmentIxtetiaSelectSalonFeatureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * A nested binding, registered as contained in the constructor so that its rebinding goes
   * through this binding.
   */
  @NonNull
  public final IxtetiaUpdateInfoBinding2 featureContainer;

  @NonNull
  public final View headerView;

  /**
   * Only the RecyclerView is exposed here. An adapter has to be attached to it elsewhere before
   * any items show.
   */
  @NonNull
  public final RecyclerView featureList;

  /**
   * Bindable and nullable. It is changed through setNavigationEventProcessor.
   */
  @Bindable
  public NavigationEventProcessor navigationEventProcessor;

  public FragmentIxtetiaSelectSalonFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton,
      IxtetiaUpdateInfoBinding2 featureContainer, View headerView, RecyclerView featureList,
      AppCompatTextView titleText, AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.featureContainer = featureContainer;
    // Must run after featureContainer is assigned, since it passes that field to the library.
    setContainedBinding(this.featureContainer);
    this.headerView = headerView;
    this.featureList = featureList;
  }

  /**
   * Implemented by a concrete subclass. Null is a permitted value.
   */
  public abstract void setNavigationEventProcessor(
      @Nullable NavigationEventProcessor navigationEventProcessor);

  @NonNull
  public static FragmentIxtetiaSelectSalonFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast only succeeds if fragment_ixtetia_select_salon_feature yields this binding type.
    return (FragmentIxtetiaSelectSalonFeatureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ixtetia_select_salon_feature, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
