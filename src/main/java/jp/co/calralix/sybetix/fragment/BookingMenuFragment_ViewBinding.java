/*
 * ButterKnife binding that looks up the root layout and the list by id in the inflated view and
 * assigns them to the fragment's fields; unbind releases the target once.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class BookingMenuFragment_ViewBinding implements Unbinder {
  public BookingMenuFragment target;

  @UiThread
  public BookingMenuFragment_ViewBinding(BookingMenuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so the layout must
    // contain both ids.
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.reservation_menu_rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reservation_menu_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingMenuFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
