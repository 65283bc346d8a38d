/*
 * Binds the slide booking-info fragment, whose only exposed view is a ViewPager2; what it pages
 * through depends on the adapter set on pager. inflate builds the fragment layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.sybetix.app.android.R;

public abstract class SlideBookingInfoBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  public SlideBookingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pagerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    // The pagerInfo argument becomes pager; the constructor accepts no other views.
    this.pager = pagerInfo;
  }

  @NonNull
  public static SlideBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SlideBookingInfoBinding>inflateInternal(inflater, R.layout.fragment_slide_booking_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
