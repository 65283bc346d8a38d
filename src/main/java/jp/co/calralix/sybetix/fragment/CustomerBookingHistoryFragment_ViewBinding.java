/*
 * Binds the tab layout and view pager of the booking history fragment to its fields; unbind clears
 * both and throws if it is called again.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class CustomerBookingHistoryFragment_ViewBinding implements Unbinder {
  public CustomerBookingHistoryFragment target;

  @UiThread
  public CustomerBookingHistoryFragment_ViewBinding(CustomerBookingHistoryFragment target,
      View source) {
    this.target = target;

    // Both lookups fail with the quoted description when the id is missing or the view has another
    // type, so these fields are never null while the binding is active.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerBookingHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
