/*
 * Holds the views of the activity_ixtetia_update_info layout: a loading overlay, a progress bar
 * and a ViewPager2. Each one is set once in the constructor and then read through a public final
 * field. The static inflate builds the binding from that layout with no parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.sybetix.app.android.R;

public abstract class ActivityIxtetiaUpdateInfoBinding extends ViewDataBinding {
  @NonNull
  public final View pbLoading;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ViewPager2 pagerView;

  public ActivityIxtetiaUpdateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View overlayView, ProgressBar loadingProgress, ViewPager2 pagerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field pbLoading receives the argument named overlayView, so the field name and the
    // parameter name differ here.
    this.pbLoading = overlayView;
    this.loadingProgress = loadingProgress;
    this.pagerView = pagerView;
  }

  @NonNull
  public static ActivityIxtetiaUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root detached, and the caller
    // has to place it on screen.
    return (ActivityIxtetiaUpdateInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ixtetia_update_info, null, false, DataBindingUtil.getDefaultComponent());
  }
}
