/*
 * Lets the user type a coupon code and sends it to the Parse cloud function for coupon details,
 * together with the booking price, id, date and slot from the arguments. onCreate reads the
 * arguments. onViewCreated prefills any existing coupon, installs an upper-case filter and a
 * 32-character filter, and schedules focus on the field. Each text change then refreshes the apply
 * and clear controls through updateButtonState. onClickApply checks the network and a minimum
 * length locally before it makes the call, whose result is handled by CouponValidateCallback.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.HashMap;
import java.util.TimerTask;

import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.sybetix.app.android.R;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.CouponCallback;
import app.booking.data.SerializableTwoStrings;
import app.ui.booking.BaseFragment;
import app.ui.booking.CouponValidateCallback;
import app.util2.AppUtils;
import com.parse.ParseCloud;

/**
 * クーポン入力
 */

public class InputCouponFragment extends BaseFragment {

    @BindView(R.id.ll_input_coupon)
    public LinearLayout llInputCoupon;
    @BindView(R.id.et_coupon)
    public EditText etCoupon;
    @BindView(R.id.tv_coupon_validate_error)
    public TextView tvCouponValidateError;
    @BindView(R.id.tv_apply)
    public TextView tvApply;
    @BindView(R.id.ib_delete)
    public ImageButton ibDelete;

    public Coupon coupon;
    public Number bookingPrice;
    public String ixtetiaId;
    /**
     * onClickApply reads value1 as the booking date and value2 as the slot, so AVAILABLE_TIME must
     * be in the arguments before apply is tapped.
     */
    public SerializableTwoStrings availableTime;

    /**
     * Posted through a Handler on the main looper because it touches views; the null check covers
     * a field that unbind has already cleared when the delayed run fires.
     */
    public TimerTask textFocusTask = new TimerTask() {
        @Override
        public void run() {
            if (etCoupon == null) return;
            etCoupon.requestFocus();
            InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etCoupon, InputMethodManager.SHOW_IMPLICIT);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookingPrice = (Number) getArguments().getSerializable("BOOKING_PRICE");
            coupon = (Coupon) getArguments().getSerializable("COUPON_AVAILABLE");
            ixtetiaId = getArguments().getString("IXTETIA_ID");
            availableTime = (SerializableTwoStrings) getArguments().getSerializable("AVAILABLE_TIME");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_input_coupon, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (coupon != null) {
            etCoupon.setText(coupon.getCode());
            // Puts the cursor after the prefilled code, for example at index 6 for a six-character
            // code.
            etCoupon.setSelection(coupon.getCode().length());
        }

        // font
        etCoupon.setTypeface(null, Typeface.BOLD);
        tvApply.setTypeface(null, Typeface.BOLD);
        tvCouponValidateError.setTypeface(null, Typeface.BOLD);

        // AllCaps runs before the length cap, so typed "abc" becomes "ABC" and anything past 32
        // characters is cut off.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new InputFilter.AllCaps();
        filters[1] = new InputFilter.LengthFilter(32);
        etCoupon.setFilters(filters);

        // Needed when no coupon was prefilled, because then no text change fires and the controls
        // would keep their layout defaults.
        updateButtonState();

        new Handler().postDelayed(textFocusTask, 500);
    }

    public final void updateButtonState() {
        // Trimmed, so a field holding only spaces counts as empty: apply is disabled and the clear
        // button is hidden.
        String couponString = etCoupon.getText().toString().trim();
        if (TextUtils.isEmpty(couponString)) {
            tvApply.setEnabled(false);
            ibDelete.setVisibility(View.GONE);
        } else {
            tvApply.setEnabled(true);
            ibDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(R.id.et_coupon)
    public void onCouponTextChanged(CharSequence stext, int start, int before, int count) {
        updateButtonState();
    }

    @OnClick(R.id.tv_apply)
    public void onClickApply() {
        // Resets the previous error state before each check, so a passing code leaves no stale
        // message.
        tvCouponValidateError.setVisibility(View.INVISIBLE);
        llInputCoupon.setBackgroundResource(R.drawable.bg_input_coupon_code);
        if (!AppUtils.isNetworkConnected(getMainActivity())) {
            showMessageRes(R.string.network_error);
            return;
        }

        String code = etCoupon.getText().toString().trim();
        // A code shorter than three characters after trimming, for example "AB", is rejected
        // locally with the error background and message, and no network call is made.
        if (code.length() < 3) {
            llInputCoupon.setBackgroundResource(R.drawable.bg_input_coupon_code_error);
            tvCouponValidateError.setText(R.string.message_error_coupon_invalid);
            tvCouponValidateError.setVisibility(View.VISIBLE);
            return;
        }

        dismissKeyboard();
        code = etCoupon.getText().toString().trim();
        // The price is sent as text; a missing BOOKING_PRICE becomes the string "null".
        String bookingPriceStr = String.valueOf(bookingPrice);
        String bookingDate = availableTime.value1;
        String slot = availableTime.value2;
        CouponValidateCallback callback = new CouponValidateCallback(this);
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("code", code);
        params.put("priceBooking", bookingPriceStr);
        params.put("ixtetiaId", ixtetiaId);
        params.put("bookingDate", bookingDate);
        params.put("slot", slot);
        // The call runs in the background; its result reaches this fragment through
        // CouponValidateCallback, wrapped in CouponCallback.
        ParseCloud.callFunctionInBackground(ApiFunction.getCouponDetail.toString(), params, new CouponCallback(callback));
    }

    @OnClick(R.id.ib_delete)
    public void onClickDeleteText() {
        // setText also fires the text watcher, so the explicit updateButtonState call only repeats
        // that update.
        etCoupon.setText("");
        updateButtonState();
    }
}
