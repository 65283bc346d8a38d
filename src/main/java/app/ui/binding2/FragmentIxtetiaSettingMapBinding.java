/*
 * Gives a map setting screen typed access to its button and its included
 * IxtetiaUpdateInfoBinding2, and takes a NavigationEventProcessor for the layout's expressions.
 * The usual order is inflate, then setNavigationEvent; the included binding is linked in the
 * constructor, so its rebind requests reach this binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.sybetix.app.android.R;

/**
 * Binding for fragment_ixtetia_setting_map: a button, one included binding and one bindable
 * navigation handler.
 */
public abstract class FragmentIxtetiaSettingMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton mapButton;

  @NonNull
  public final IxtetiaUpdateInfoBinding2 mapBinding;

  /**
   * Assigning this public field directly bypasses setNavigationEvent, which is the path the
   * concrete subclass implements.
   */
  @Bindable
  public NavigationEventProcessor navigationEvent;

  public FragmentIxtetiaSettingMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton mapButton, IxtetiaUpdateInfoBinding2 mapBinding,
      AppCompatImageView mapIcon, AppCompatTextView nameText, AppCompatTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapButton = mapButton;
    this.mapBinding = mapBinding;
    // Needs mapBinding already assigned, since the field's value is what is passed.
    setContainedBinding(this.mapBinding);
  }

  public abstract void setNavigationEvent(@Nullable NavigationEventProcessor navigationEvent);

  @NonNull
  public static FragmentIxtetiaSettingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentIxtetiaSettingMapBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_setting_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
