/*
 * Connects a NotificationAdapter.ViewHolder to the views of one notification row and later
 * disconnects it. The constructor finds each view by its layout id inside the source view, casts
 * it to the field's type and stores it in the matching holder field. unbind clears those same
 * fields again. The binding keeps the holder it filled so that unbind can reach it, and the
 * constructor must run on the UI thread.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public NotificationAdapter.ViewHolder holder;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each required lookup throws, with the quoted field name in its message, when the id is
    // absent from source or the view has another type, so a layout lacking any of these fifteen
    // views fails as soon as the holder is built.
    holder.lnRoot = Utils.findRequiredViewAsType(source, R.id.notification_ln_root, "field 'lnRoot'", LinearLayout.class);
    // root is fetched as a plain View with no cast, matching its field type.
    holder.root = Utils.findRequiredView(source, R.id.notification_root, "field 'root'");
    holder.imgAvatar = Utils.findRequiredViewAsType(source, R.id.notification_img_avatar, "field 'imgAvatar'", CircleImageView.class);
    holder.tvMessage = Utils.findRequiredViewAsType(source, R.id.notification_tv_message, "field 'tvMessage'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.notification_tv_time, "field 'tvTime'", TextView.class);
    holder.imgPost = Utils.findRequiredViewAsType(source, R.id.notification_img_post, "field 'imgPost'", ImageView.class);
    holder.tvFollow = Utils.findRequiredViewAsType(source, R.id.notification_tv_follow, "field 'tvFollow'", TextView.class);
    holder.flFollow = Utils.findRequiredViewAsType(source, R.id.notification_fl_follow, "field 'flFollow'", FrameLayout.class);
    holder.lnFollow = Utils.findRequiredViewAsType(source, R.id.notification_ln_follow, "field 'lnFollow'", LinearLayout.class);
    holder.progressBar = Utils.findRequiredViewAsType(source, R.id.notification_progress_bar, "field 'progressBar'", ProgressBar.class);
    holder.imgFollow = Utils.findRequiredViewAsType(source, R.id.notification_img_follow, "field 'imgFollow'", ImageView.class);
    holder.imgStatus = Utils.findRequiredViewAsType(source, R.id.notification_img_status, "field 'imgStatus'", ImageView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.notification_tv_status, "field 'tvStatus'", TextView.class);
    holder.rlStatus = Utils.findRequiredViewAsType(source, R.id.notification_rl_status, "field 'rlStatus'", RelativeLayout.class);
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.notification_tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder holder = this.holder;
    // A second unbind on the same binding finds holder already null and fails instead of silently
    // doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The binding's reference is dropped before the views are cleared, so after this call the
    // binding no longer points at the holder.
    this.holder = null;
    // Nulling every bound field drops the holder's references to the row's views; after this, any
    // access to them through the holder yields null.
    holder.lnRoot = null;
    holder.root = null;
    holder.imgAvatar = null;
    holder.tvMessage = null;
    holder.tvTime = null;
    holder.imgPost = null;
    holder.tvFollow = null;
    holder.flFollow = null;
    holder.lnFollow = null;
    holder.progressBar = null;
    holder.imgFollow = null;
    holder.imgStatus = null;
    holder.tvStatus = null;
    holder.rlStatus = null;
    holder.tvType = null;
  }
}
