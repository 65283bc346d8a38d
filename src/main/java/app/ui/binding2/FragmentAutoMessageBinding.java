/*
 * Binds the auto message fragment layout to a BannerViewModel item and exposes no view fields; a
 * concrete subclass implements setItem.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.banner.model.BannerViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentAutoMessageBinding extends ViewDataBinding {
  @Bindable
  public BannerViewModel mItem;

  public FragmentAutoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BannerViewModel item);

  @NonNull
  public static FragmentAutoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through. With attachToRoot false, the parent only supplies
    // layout params, which is the form a fragment's onCreateView returns.
    return ViewDataBinding.<FragmentAutoMessageBinding>inflateInternal(inflater, R.layout.fragment_auto_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
