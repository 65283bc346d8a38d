/*
 * Builds fragment_search_ixtetia_map_view and gives a fragment typed references to its FrameLayout
 * container and ViewPager. The constructor forwards the root and counts to ViewDataBinding and
 * stores the two views it exposes. Nothing here is bindable, so there are no setters to call after
 * inflate.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

/**
 * Binding for fragment_search_ixtetia_map_view. It exposes only the frame container and the pager.
 */
public abstract class FragmentSearchIxtetiaMapViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager viewPager;

  public FragmentSearchIxtetiaMapViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TintedProgressBar progressBar, FrameLayout container,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSearchIxtetiaMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null for the view to be attached; with a null
    // root the flag is ignored.
    return ViewDataBinding.<FragmentSearchIxtetiaMapViewBinding>inflateInternal(inflater, R.layout.fragment_search_ixtetia_map_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
