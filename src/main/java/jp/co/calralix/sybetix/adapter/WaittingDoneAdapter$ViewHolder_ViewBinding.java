/*
 * Looks up the avatar view of a WaittingDoneAdapter$ViewHolder row. The constructor stores the
 * holder, then fetches the view with id waiting_done_img_avatar from source as a CircleImageView.
 * It throws IllegalStateException if that view is absent or of another type.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class WaittingDoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WaittingDoneAdapter$ViewHolder target;

  @UiThread
  public WaittingDoneAdapter$ViewHolder_ViewBinding(WaittingDoneAdapter$ViewHolder target,
      View source) {
    this.target = target;

    CircleImageView avatarView = Utils.findRequiredViewAsType(source, R.id.waiting_done_img_avatar, "field 'mImgAvatar'", CircleImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
