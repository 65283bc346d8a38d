/*
 * Binds MenuNalistPageAdapter's HeaderViewHolder. The constructor sets its tvTitle field to the
 * required tv_title TextView of the source view, and unbind clears that field and the target.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class MenuNalistPageAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public MenuNalistPageAdapter.HeaderViewHolder target;

  @UiThread
  public MenuNalistPageAdapter$HeaderViewHolder_ViewBinding(
      MenuNalistPageAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuNalistPageAdapter.HeaderViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
