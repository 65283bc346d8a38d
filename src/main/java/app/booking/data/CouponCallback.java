/*
 * Turns a successful cloud-function result map into a Coupon and hands it to the wrapped callback;
 * on failure the callback gets null plus the exception.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.Coupon;
import com.google.gson.Gson;

public class CouponCallback implements FunctionCallback<HashMap<String, Object>> {

    public final FunctionCallback delegate;

    public CouponCallback(FunctionCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void done(HashMap<String, Object> hashMap, ParseException e) {
        if (e == null) {
            // Converts the raw cloud result map into a Coupon.
            Gson to = new Gson();
            // The map is serialized to JSON with Gson and parsed back as a Coupon, so keys are
            // matched to Coupon fields by Gson's naming rules.
            Coupon coupon = to.fromJson(to.toJson(hashMap, HashMap.class), Coupon.class);
            this.delegate.done(coupon, null);

        } else {
            this.delegate.done(null, e);
        }
    }
}
