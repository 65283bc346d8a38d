/*
 * Finds the menu RecyclerView in the given root view and assigns it to the fragment's
 * mRecyclerView; unbind nulls that field and throws if called a second time.
 */
package jp.co.calralix.sybetix.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class TagMenuDialogFragment_ViewBinding implements Unbinder {
  public TagMenuDialogFragment target;

  @UiThread
  public TagMenuDialogFragment_ViewBinding(TagMenuDialogFragment target, View source) {
    this.target = target;

    // Fails with the quoted field description if the layout lacks menu_recycler_view or that view
    // is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagMenuDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
