/*
 * Handles the coupon validation reply for the coupon input screen. An error goes to showError. An
 * unavailable coupon marks the input as invalid and shows its reason. An available coupon is
 * posted on the event bus and the screen closes.
 */
package app.ui.booking;

import android.view.View;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import org.greenrobot.eventbus.EventBus;

import jp.co.calralix.sybetix.fragment.InputCouponFragment;
import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.sybetix.app.android.R;

import app.util2.ViewUtils;

public class CouponValidateCallback implements FunctionCallback<Coupon> {
    public final InputCouponFragment fragment;

    public CouponValidateCallback(InputCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(Coupon coupon, ParseException e) {
        fragment.hideLoading();

        if (e != null) {
            fragment.showError(e);
        } else if (!coupon.isAvailable()) {
            // The error background and the reason text both stay until the fragment resets them.
            fragment.llInputCoupon.setBackgroundResource(R.drawable.bg_input_coupon_code_error);
            fragment.tvCouponValidateError.setText(coupon.getReasonMessage(fragment.getMainActivity()));
            fragment.tvCouponValidateError.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.hideSoftKeyboard(fragment.getMainActivity());

            // Subscribers to Coupon on the default bus receive it, and the activity is finished
            // after the post.
            EventBus.getDefault().post(coupon);
            fragment.getMainActivity().finish();
        }
    }
}
