/*
 * Butter Knife binding for ListCardErrorBefore4DaysFragment. The constructor looks up the required
 * SwipeRefreshLayout in the inflated view and assigns it to the fragment, and unbind sets that
 * field back to null.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class ListCardErrorBefore4DaysFragment_ViewBinding implements Unbinder {
  public ListCardErrorBefore4DaysFragment fragment;

  @UiThread
  public ListCardErrorBefore4DaysFragment_ViewBinding(ListCardErrorBefore4DaysFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCardErrorBefore4DaysFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is nulled first, so any later unbind fails the check above and throws
    // instead of clearing twice.
    this.fragment = null;

    fragment.mSwipeRefreshLayout = null;
  }
}
