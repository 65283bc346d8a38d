/*
 * Connects a booking row's view holder to the views of its inflated layout and later detaches
 * them. The constructor looks up each required view by id in the source view, checks it against
 * its expected class, and stores it in the matching holder field. unbind clears the stored holder
 * and then each of those fields, and can run only once per binding.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class IxtetiaBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * cleared.
   */
  public IxtetiaBookingAdapter.ViewHolder target;

  @UiThread
  public IxtetiaBookingAdapter$ViewHolder_ViewBinding(IxtetiaBookingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class, so all eleven fields are non-null once the constructor returns.
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_ln_root, "field 'mLnRoot'", LinearLayout.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_img_avatar, "field 'mImgAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_tv_name, "field 'mTvName'", TextView.class);
    target.mTvMenu = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_tv_menu, "field 'mTvMenu'", TextView.class);
    target.mTvBookingDate = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_booking_date, "field 'mTvBookingDate'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_tv_status, "field 'mTvStatus'", TextView.class);
    target.mImgMessage = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_msg_message, "field 'mImgMessage'", ImageView.class);
    target.mTvCountDownTitle = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_tv_count_down_title, "field 'mTvCountDownTitle'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mLnCountDown = Utils.findRequiredViewAsType(source, R.id.ln_count_down, "field 'mLnCountDown'", LinearLayout.class);
    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_tv_new, "field 'mTvNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IxtetiaBookingAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's view fields are nulled so it no longer keeps the inflated views reachable.
    target.mLnRoot = null;
    target.mImgAvatar = null;
    target.mTvName = null;
    target.mTvMenu = null;
    target.mTvBookingDate = null;
    target.mTvStatus = null;
    target.mImgMessage = null;
    target.mTvCountDownTitle = null;
    target.mTvCountDown = null;
    target.mLnCountDown = null;
    target.mTvNew = null;
  }
}
