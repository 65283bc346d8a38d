/*
 * Binds IxtetiaBookingHistoryFragment's tab layout and pager fields from a view tree and clears
 * them again. The constructor looks up both views as required views of the given types, so it
 * fails if either is missing. unbind nulls both fields, and a second call throws because the
 * target reference has already been cleared.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import jp.sybetix.app.android.R;

public class IxtetiaBookingHistoryFragment_ViewBinding implements Unbinder {

  public IxtetiaBookingHistoryFragment target;

  @UiThread
  public IxtetiaBookingHistoryFragment_ViewBinding(IxtetiaBookingHistoryFragment target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_history_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_history_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IxtetiaBookingHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
