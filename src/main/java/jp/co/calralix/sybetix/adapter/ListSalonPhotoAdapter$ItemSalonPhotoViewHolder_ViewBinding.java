package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

/**
 * Binds the six views of a ListSalonPhotoAdapter.ItemSalonPhotoViewHolder by id.
 */
public class ListSalonPhotoAdapter$ItemSalonPhotoViewHolder_ViewBinding implements Unbinder {
  private ListSalonPhotoAdapter.ItemSalonPhotoViewHolder target;

  @UiThread
  public ListSalonPhotoAdapter$ItemSalonPhotoViewHolder_ViewBinding(ListSalonPhotoAdapter.ItemSalonPhotoViewHolder target, View source) {
    this.target = target;

    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", ConstraintLayout.class);
    target.sclItemViewThumbnail = Utils.findRequiredViewAsType(source, R.id.sclItemViewThumbnail, "field 'sclItemViewThumbnail'", ConstraintLayout.class);
    target.ivSalonPhoto = Utils.findRequiredViewAsType(source, R.id.iv_salon_photo, "field 'ivSalonPhoto'", ImageView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", ImageView.class);
    target.ivAddSalonPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_salon_photo, "field 'ivAddSalonPhoto'", ImageView.class);
    target.mRlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'mRlProgressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSalonPhotoAdapter.ItemSalonPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.sclItemViewThumbnail = null;
    target.ivSalonPhoto = null;
    target.btDelete = null;
    target.ivAddSalonPhoto = null;
    target.mRlProgressBar = null;
  }
}
