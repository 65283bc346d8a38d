/*
 * Connects a CustomerBookingHistoryAdapter.ViewHolder to the ten views of a booking-history row.
 * The constructor finds each required view by id, checks it against the field's declared type and
 * assigns it to the holder. unbind later sets the same ten fields back to null, so the holder no
 * longer holds the views.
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

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class CustomerBookingHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CustomerBookingHistoryAdapter.ViewHolder target;

    @UiThread
    public CustomerBookingHistoryAdapter$ViewHolder_ViewBinding(CustomerBookingHistoryAdapter.ViewHolder target, View source) {
        // The target is saved first so that unbind can reach the holder after construction.
        this.target = target;

        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_ln_root, "field 'mLnRoot'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvMenu = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_tv_menu, "field 'mTvMenu'", TextView.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_tv_duration, "field 'mTvDuration'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_tv_price, "field 'mTvPrice'", TextView.class);
        // The avatar view must be a CircleImageView, not just any ImageView, or the typed lookup
        // fails.
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_img_avatar, "field 'mImgAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_tv_name, "field 'mTvName'", TextView.class);
        target.mTvSalon = Utils.findRequiredViewAsType(source, R.id.customer_booking_history_tv_salon, "field 'mTvSalon'", TextView.class);
        // The message button's id does not share the history prefix used by the other views, so
        // the layout must keep exactly this id.
        target.mImgMessage = Utils.findRequiredViewAsType(source, R.id.customer_booking_msg_message, "field 'mImgMessage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomerBookingHistoryAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLnRoot = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mTvMenu = null;
        target.mTvDuration = null;
        target.mTvPrice = null;
        target.mImgAvatar = null;
        target.mTvName = null;
        target.mTvSalon = null;
        target.mImgMessage = null;
    }
}
