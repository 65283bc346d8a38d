/*
 * Extends the base binding for a MenuViewHolder. The parent binds the shared fields first, then
 * this class binds four more; on unbind it clears its own fields before the parent clears the
 * shared ones.
 */
package jp.co.calralix.sybetix.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class MenuViewHolder_ViewBinding extends MenuBaseViewHolder_ViewBinding {
  /**
   * Shadows the parent's target field, so each class keeps and clears its own copy.
   */
  public MenuViewHolder target;

  @UiThread
  public MenuViewHolder_ViewBinding(MenuViewHolder target,View source)
  {
      super(target, source);

    this.target = target;

    // tvBook is the only required view here; divider is assigned as a plain View with no type
    // check.
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.imgMore = Utils.castView(source.findViewById(R.id.img_more), R.id.img_more, "field 'imgMore'", ImageView.class);
    target.divider = source.findViewById(R.id.divider);
    target.tvCouponAppliedPrice = Utils.castView(source.findViewById(R.id.tvCouponAppliedPrice), R.id.tvCouponAppliedPrice, "field 'tvCouponAppliedPrice'", TextView.class);
  }

  @Override
  public void unbind()
  {
      MenuViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvBook = null;
      target.imgMore = null;
      target.divider = null;
      target.tvCouponAppliedPrice= null;

      // Called last, as @CallSuper requires; it clears the shared fields and the parent's target,
      // and throws if that copy was already null.
      super.unbind();
  }
}
