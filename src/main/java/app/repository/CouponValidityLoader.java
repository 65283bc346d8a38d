/*
 * Fetches a coupon by code for one ixtetia and reduces it to a Boolean. invoke sets loading before
 * the request, so observers see loading first and then the success or error from onCouponLoaded.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;
import jp.co.calralix.sybetix.model.gson.Coupon;

/**
 * Loads a coupon for a ixtetia and publishes only whether it passes the ixtetia check, never the
 * coupon itself.
 */
public final class CouponValidityLoader extends Lambda implements Function1 {
    public final PhoneApiClient client;
    public final String couponCode;
    public final String ixtetiaId;

    public CouponValidityLoader(PhoneApiClient phoneApiClient, String couponCode, String ixtetiaId) {
        super(1);
        this.client = phoneApiClient;
        this.couponCode = couponCode;
        this.ixtetiaId = ixtetiaId;
    }

    @Override
    public Object invoke(Object obj) {
        ResultLiveData resultLiveData = (ResultLiveData) obj;
        resultLiveData.setLoading(0);
        // The lambda captures resultLiveData, so the asynchronous result reaches the same holder
        // that was just set to loading.
        this.client.api.getCouponDetailForIxtetia(this.couponCode, this.ixtetiaId).runCallback((FunctionCallback<Coupon>) (coupon, exception) -> onCouponLoaded(resultLiveData, coupon, exception));
        return Unit.INSTANCE;
    }

    public static final void onCouponLoaded(ResultLiveData resultLiveData, Coupon coupon, ParseException e) {
        if (e == null) {
            // A missing coupon counts as not valid: null yields success with false, never an
            // error; only a ParseException takes the error branch.
            resultLiveData.setSuccess(coupon != null && coupon.isIxtetiaLogicValid());
        } else {
            resultLiveData.setError(e);
        }
    }
}
