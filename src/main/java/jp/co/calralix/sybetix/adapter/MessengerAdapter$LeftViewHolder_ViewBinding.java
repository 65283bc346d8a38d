/*
 * Binding for left-side messenger holders. The constructor looks up the required
 * message_left_img_avatar view as a CircleImageView in the source view, and findRequiredViewAsType
 * throws if that id is absent or names another type.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class MessengerAdapter$LeftViewHolder_ViewBinding implements Unbinder {
  public MessengerAdapter$LeftViewHolder target;

  @UiThread
  public MessengerAdapter$LeftViewHolder_ViewBinding(MessengerAdapter$LeftViewHolder target,
      View source) {
    this.target = target;

    CircleImageView avatarView = Utils.findRequiredViewAsType(source, R.id.message_left_img_avatar, "field 'mImgAvatar'", CircleImageView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
