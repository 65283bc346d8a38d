/*
 * Loads the current user's coupon list from the server and reclassifies coupons by end time before
 * publishing. invoke reads the current user's id, marks loading and starts the request.
 * onCouponListLoaded then moves each active coupon whose end time has passed into the expired list
 * and posts both lists wrapped in a new ListMultipleCoupon.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.api.service.CouponApi;
import app.data.model.ResultLiveData;
import jp.co.calralix.sybetix.model.gson.coupon.ListMultipleCoupon;
import jp.co.calralix.sybetix.model.gson.coupon.MultipleCoupon;

public final class ExpiredCouponFilter extends Lambda implements Function1 {
    public final PhoneApiClient client;

    public ExpiredCouponFilter(PhoneApiClient phoneApiClient) {
        super(1);
        this.client = phoneApiClient;
    }

    @Override
    public Object invoke(Object obj) {
        ResultLiveData liveData = (ResultLiveData) obj;
        String objectId = ParseUser.getCurrentUser().getObjectId();
        liveData.setLoading(0);
        CouponApi api = this.client.api;
        api.getCouponList(objectId).runCallback((FunctionCallback<ListMultipleCoupon>) (result, exception) -> onCouponListLoaded(liveData, result, exception));
        return Unit.INSTANCE;
    }

    public static final void onCouponListLoaded(ResultLiveData resultLiveData, ListMultipleCoupon result, ParseException e) {
        if (e == null) {
            // The clock is read once, so every coupon is compared against the same instant;
            // after() is strict, so a coupon ending at 10:00 stays active at exactly 10:00 and
            // moves at 10:00:01.
            Date time = Calendar.getInstance().getTime();
            List<MultipleCoupon> coupons = result.getCoupons();
            List<MultipleCoupon> expiredCoupons = result.getExpiredCoupons();
            if (coupons != null) {
                // Move coupons whose end time has passed into the expired list.
                List arrayList = new ArrayList();
                for (Object next : coupons) {
                    if (time.after(((MultipleCoupon) next).getEndTime())) {
                        arrayList.add(next);
                    }
                }
                ArrayList<MultipleCoupon> list = (ArrayList<MultipleCoupon>) expiredCoupons;
                if (list != null) {
                    list.addAll(arrayList);
                }
                ((ArrayList<MultipleCoupon>) coupons).removeAll(arrayList);
            }
            resultLiveData.setSuccess(new ListMultipleCoupon(coupons, expiredCoupons));
            return;
        }
        resultLiveData.setError(e);
    }
}
