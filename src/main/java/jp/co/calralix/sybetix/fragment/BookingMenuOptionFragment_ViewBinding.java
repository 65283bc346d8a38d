/*
 * ButterKnife binding that finds the list and the OK view, assigns them to the fragment's fields,
 * and routes clicks on both OK and Cancel to the fragment's onClick. okView and cancelView are
 * kept so that unbind can remove the click listeners again.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class BookingMenuOptionFragment_ViewBinding implements Unbinder {
  public BookingMenuOptionFragment target;

  public View okView;

  public View cancelView;

  @UiThread
  public BookingMenuOptionFragment_ViewBinding(final BookingMenuOptionFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reservation_menu_option_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The OK view is both a field and a click source, so it is stored in two places.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'okTxt' and method 'onClick'");
    target.okTxt = view;
    okView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel has no field on the fragment, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingMenuOptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.okTxt = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
