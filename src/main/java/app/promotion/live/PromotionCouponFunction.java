package app.promotion.live;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;

import app.api.service.CouponApi;
import app.booking.data.CloudApi;
import app.data.model.ResultLiveData;

/**
 * Two-step load. It fetches the recommended promotion, then looks up that promotion's coupon for
 * ixtetiaId. The receiver ends with the promotion, null, or an error.
 */
public final class PromotionCouponFunction extends Lambda implements Function1 {
    public final CouponServiceHolder couponHolder;
    public final String ixtetiaId;

    /**
     * Relies on promotion being non-null whenever parseException is null, because getCoupon is
     * called on it.
     */
    public static final void onPromotionLoaded(final CouponServiceHolder this$0, final String str, final ResultLiveData liveResource, final RecommendPromotion promotion, final ParseException parseException) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(str, "$ixtetiaId");
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            Coupon coupon = promotion.getCoupon();
            if (coupon != null) {
                CouponApi couponApi = this$0.couponApi;
                String usableCode = coupon.getUsableCode();
                // A null usableCode throws here instead of being sent to the coupon lookup.
                Intrinsics.checkNotNullExpressionValue(usableCode, "coupon.usableCode");
                couponApi.getCouponDetailForIxtetia(usableCode, str).runCallback(new FunctionCallback<Object>() {
                    @Override
                    public final void done(Object obj, ParseException parseException2) {
                        PromotionCouponFunction.onCouponLoaded(liveResource, promotion, parseException, (Coupon) obj, parseException2);
                    }
                });
                // Returning here keeps the null success below from being posted as well.
                return;
            }
            // A promotion without a coupon is success with null, not an error.
            liveResource.setSuccess(null);
            return;
        }
        liveResource.setError(parseException);
    }

    // The promotion is only delivered when its coupon passes the ixtetia check
    public static final void onCouponLoaded(ResultLiveData liveResource, RecommendPromotion promotion, ParseException parseException, Coupon coupon, ParseException parseException2) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        // A failed coupon lookup is reported as an error, not as a missing promotion.
        if (parseException2 == null) {
            boolean z = false;
            // A null coupon and a coupon failing isIxtetiaLogicValid both end in a null success.
            if (coupon != null && coupon.isIxtetiaLogicValid()) {
                z = true;
            }
            if (z) {
                liveResource.setSuccess(promotion);
                return;
            } else {
                liveResource.setSuccess(null);
                return;
            }
        }
        liveResource.setError(parseException2);
    }

    @Override
    public Object invoke(Object o) {
        final ResultLiveData resultLiveData2 = (ResultLiveData) o;
        Intrinsics.checkNotNullParameter(resultLiveData2, "$this$liveResource");
        final CouponServiceHolder couponServiceHolder = this.couponHolder;
        final String str = this.ixtetiaId;
        // The coupon step runs only after this first callback, so the two requests never overlap.
        CloudApi.getRecommendPromotion(new FunctionCallback<RecommendPromotion>() {
            @Override
            public final void done(RecommendPromotion obj, ParseException parseException) {
                PromotionCouponFunction.onPromotionLoaded(couponServiceHolder, str, resultLiveData2, (RecommendPromotion) obj, parseException);
            }
        });
        return Unit.INSTANCE;
    }

    public PromotionCouponFunction(CouponServiceHolder couponServiceHolder, String str) {
        super(1);
        this.couponHolder = couponServiceHolder;
        this.ixtetiaId = str;
    }
}
