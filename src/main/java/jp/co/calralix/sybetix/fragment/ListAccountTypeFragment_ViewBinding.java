/*
 * Butter Knife binding for ListAccountTypeFragment. The constructor finds the required
 * RecyclerView in the inflated view and stores it on the fragment, and unbind clears that field
 * and the fragment reference.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class ListAccountTypeFragment_ViewBinding implements Unbinder {
  public ListAccountTypeFragment fragment;

  @UiThread
  public ListAccountTypeFragment_ViewBinding(ListAccountTypeFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAccountTypeFragment fragment = this.fragment;
    // A second unbind finds the reference already cleared and throws instead of touching the
    // fragment again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRecyclerView = null;
  }
}
