/*
 * Binds the recommend-row holder of MenuNalistPageAdapter by setting tvAddRecommend to the
 * required tv_add_recommend_menu TextView. The adapter later attaches its own click listener to
 * that view.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class MenuNalistPageAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  public MenuNalistPageAdapter.RecommendViewHolder target;

  @UiThread
  public MenuNalistPageAdapter$RecommendViewHolder_ViewBinding(
      MenuNalistPageAdapter.RecommendViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated recommend_menu_item layout lacks this id or if the view there is not
    // a TextView.
    target.tvAddRecommend = Utils.findRequiredViewAsType(source, R.id.tv_add_recommend_menu, "field 'tvAddRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuNalistPageAdapter.RecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddRecommend = null;
  }
}
