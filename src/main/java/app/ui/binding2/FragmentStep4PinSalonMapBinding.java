/*
 * Binds the fragment_step_4_pin_salon_map layout, keeping references to a next button and a
 * Toolbar. There are no bindable variables, so the views are configured directly from code.
 * inflate creates the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentStep4PinSalonMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton nextButton;

  /**
   * An androidx Toolbar, so its title and navigation icon are set on this view.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Positional arguments, so callers must pass the views in the declared order.
   */
  public FragmentStep4PinSalonMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton nextButton, AppCompatImageView pinView,
      Toolbar toolbar, AppCompatTextView addressTitleText, AppCompatTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only nextButton and toolbar are assigned.
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentStep4PinSalonMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast only succeeds if fragment_step_4_pin_salon_map yields this binding type.
    return (FragmentStep4PinSalonMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_4_pin_salon_map, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
