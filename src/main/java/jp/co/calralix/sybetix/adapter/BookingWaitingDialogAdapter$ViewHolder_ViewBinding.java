/*
 * Connects a BookingWaitingDialogAdapter.ViewHolder to the five views of a waiting-booking row.
 * The constructor finds each required view by id, checks its type and stores it on the holder.
 * unbind sets all five fields back to null.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class BookingWaitingDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BookingWaitingDialogAdapter.ViewHolder target;

    @UiThread
    public BookingWaitingDialogAdapter$ViewHolder_ViewBinding(BookingWaitingDialogAdapter.ViewHolder target, View source) {
        // The target is kept so that unbind can later release the same holder's fields.
        this.target = target;

        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_ln_root, "field 'mLnRoot'", LinearLayout.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_img_avatar, "field 'mImgAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_tv_name, "field 'mTvName'", TextView.class);
        target.mTvMenu = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_tv_menu, "field 'mTvMenu'", TextView.class);
        target.mTvBookingDate = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_booking_date, "field 'mTvBookingDate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BookingWaitingDialogAdapter.ViewHolder target = this.target;
        // Unbinding twice is rejected: the first call cleared the target, so a repeated call
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes this binding single-use.
        this.target = null;

        target.mLnRoot = null;
        target.mImgAvatar = null;
        target.mTvName = null;
        target.mTvMenu = null;
        target.mTvBookingDate = null;
    }
}
