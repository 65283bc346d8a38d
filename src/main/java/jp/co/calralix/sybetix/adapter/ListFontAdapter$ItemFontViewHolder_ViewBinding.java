/*
 * Binds ItemFontViewHolder's llRoot and tvFont fields to the ll_root and tv_font views of a row.
 * On unbind it nulls both fields and the target, so the holder stops referencing its views.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class ListFontAdapter$ItemFontViewHolder_ViewBinding implements Unbinder {
  public ListFontAdapter.ItemFontViewHolder target;

  @UiThread
  public ListFontAdapter$ItemFontViewHolder_ViewBinding(ListFontAdapter.ItemFontViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or names a view of another type, so
    // item_list_font must keep both views.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFontAdapter.ItemFontViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvFont = null;
  }
}
