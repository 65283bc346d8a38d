package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;
import jp.co.calralix.sybetix.model.gson.Coupon;

/**
 * Loads a coupon checked against one booking: code, ixtetia, customer, menu and booking time all
 * go to the server together.
 */
public final class CouponFetcher extends Lambda implements Function1 {
    public final PhoneApiClient client;
    public final String couponCode;
    public final String ixtetiaId;
    public final String customerId;
    public final String menuId;
    public final String bookingTime;

    public CouponFetcher(PhoneApiClient phoneApiClient, String couponCode, String ixtetiaId, String customerId, String menuId, String bookingTime) {
        super(1);
        this.client = phoneApiClient;
        this.couponCode = couponCode;
        this.ixtetiaId = ixtetiaId;
        this.customerId = customerId;
        this.menuId = menuId;
        this.bookingTime = bookingTime;
    }

    @Override
    public Object invoke(Object obj) {
        ResultLiveData resultLiveData = (ResultLiveData) obj;
        resultLiveData.setLoading(0);
        this.client.api.getCouponDetailForBooking(this.couponCode, this.ixtetiaId, this.customerId, this.menuId, this.bookingTime).runCallback((FunctionCallback<Coupon>) (coupon, exception) -> onCouponLoaded(resultLiveData, coupon, exception));
        return Unit.INSTANCE;
    }

    /**
     * Unlike the ixtetia validity check, the coupon object itself is posted, so success may carry
     * null when the server returns none.
     */
    public static final void onCouponLoaded(ResultLiveData resultLiveData, Coupon coupon, ParseException e) {
        if (e == null) {
            resultLiveData.setSuccess(coupon);
        } else {
            resultLiveData.setError(e);
        }
    }
}
