/*
 * Binds views found in an item layout to the public fields of a MenuBaseViewHolder and clears
 * those fields again in unbind. The constructor fills every field at once on the UI thread, and
 * unbind may run only once per binding.
 */
package jp.co.calralix.sybetix.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class MenuBaseViewHolder_ViewBinding implements Unbinder {
  public MenuBaseViewHolder target;

  @UiThread
  public MenuBaseViewHolder_ViewBinding(MenuBaseViewHolder target, View source) {
    this.target = target;

    // Only mContainer is required: Utils.findRequiredViewAsType throws if the id is missing. The
    // fields below use findViewById and are left null when their view is absent.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    // castView throws when a view is found but is not an ImageView; a null lookup passes through
    // as null.
    target.ivMenuImage = Utils.castView(source.findViewById(R.id.iv_menu_image), R.id.iv_menu_image, "field 'ivMenuImage'", ImageView.class);
    target.tvTitle = Utils.castView(source.findViewById(R.id.tv_title), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDuration = Utils.castView(source.findViewById(R.id.tv_duration), R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvPrice = Utils.castView(source.findViewById(R.id.tv_price), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMenuDescription = Utils.castView(source.findViewById(R.id.tv_menu_description), R.id.tv_menu_description, "field 'tvMenuDescription'", TextView.class);
    target.tvMenuTypeBadge=Utils.castView(source.findViewById(R.id.tvMenuTypeBadge),R.id.tvMenuTypeBadge,"field 'tvMenuTypeBadge'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuBaseViewHolder target = this.target;
    // target doubles as the bound flag; it is nulled before the fields, so a second call fails
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the bound views.
    target.mContainer = null;
    target.ivMenuImage = null;
    target.tvTitle = null;
    target.tvDuration = null;
    target.tvPrice = null;
    target.tvMenuDescription = null;
    target.tvMenuTypeBadge= null;
  }
}
