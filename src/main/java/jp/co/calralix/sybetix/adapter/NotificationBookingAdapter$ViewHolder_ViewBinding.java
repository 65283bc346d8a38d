/*
 * Binds the notification row's ViewHolder fields to the views inside its row layout, and later
 * releases them. The constructor looks up each view id in the given row view and stores it on the
 * target holder. unbind drops the holder and nulls the same fields. The two calls are meant to
 * happen in that order, once each.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

/**
 * Field target keeps the holder between construction and unbind; a null value marks the bindings
 * as already cleared.
 */
public class NotificationBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NotificationBookingAdapter.ViewHolder target;

    @UiThread
    public NotificationBookingAdapter$ViewHolder_ViewBinding(NotificationBookingAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup here is required: with Butter Knife's Utils, a missing id or a view of the
        // wrong class throws at once with the field name in the message, instead of leaving the
        // field null.
        target.root = Utils.findRequiredView(source, R.id.notification_root, "field 'root'");
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.notification_img_avatar, "field 'imgAvatar'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.notification_tv_title, "field 'tvTitle'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.notification_tv_user, "field 'tvUser'", TextView.class);


        target.tvBookingDate = Utils.findRequiredViewAsType(source, R.id.notification_tv_booking_date, "field 'tvBookingDate'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.notification_tv_message, "field 'tvMessage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.notification_tv_time, "field 'tvTime'", TextView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.notification_img_status, "field 'imgStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.notification_tv_status, "field 'tvStatus'", TextView.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.notification_rl_status, "field 'rlStatus'", RelativeLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.notification_tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationBookingAdapter.ViewHolder target = this.target;
        // A second unbind fails here instead of doing nothing, so callers must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder reference is dropped before its fields are cleared, so this binding stops
        // pointing at the holder even though the holder object itself is still used below.
        this.target = null;

        target.root = null;
        target.imgAvatar = null;

        target.tvTitle = null;
        target.tvUser = null;

        target.tvBookingDate = null;
        target.tvMessage = null;
        target.tvTime = null;
        target.imgStatus = null;
        target.tvStatus = null;

        target.rlStatus = null;
        target.tvType = null;
    }
}
