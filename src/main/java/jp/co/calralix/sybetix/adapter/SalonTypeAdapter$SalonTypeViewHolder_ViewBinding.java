/*
 * Binds the salon type holder: the constructor looks up the icon image, the title text and the
 * root layout by id under the source view and stores all three on the holder. unbind nulls the
 * three fields so the holder stops referring to those views.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class SalonTypeAdapter$SalonTypeViewHolder_ViewBinding implements Unbinder {
  public SalonTypeAdapter.SalonTypeViewHolder target;

  @UiThread
  public SalonTypeAdapter$SalonTypeViewHolder_ViewBinding(SalonTypeAdapter.SalonTypeViewHolder target,
                                                          View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalonTypeAdapter.SalonTypeViewHolder target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.mLlRoot = null;
  }
}
