package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.Coupon;
import k.n.d.j_2;

public class CouponCallback implements FunctionCallback<HashMap<String, Object>> {

    public final FunctionCallback delegate;

    public CouponCallback(FunctionCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void done(HashMap<String, Object> hashMap, ParseException e) {
        // On success the delegate gets a Coupon with a null error; on failure it gets null with
        // the original exception.
        if (e == null) {
            // Converts the raw cloud result map into a Coupon.
            j_2 to = new j_2();
            Coupon coupon = to.d(to.j(hashMap, HashMap.class), Coupon.class);
            this.delegate.done(coupon, null);

        } else {
            this.delegate.done(null, e);
        }
    }
}
