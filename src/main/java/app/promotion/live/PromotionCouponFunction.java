/*
 * The two static handlers run in order, onPromotionLoaded and then onCouponLoaded. Every value
 * they need arrives as an argument captured by the anonymous callbacks, and no field changes after
 * construction.
 */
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
     * There are three outcomes. An error sets setError, and a promotion without a coupon sets
     * success with null. A coupon starts the second request, and this method itself sets nothing
     * on that path.
     */
    public static final void onPromotionLoaded(final CouponServiceHolder couponHolder, final String ixtetiaId, final ResultLiveData liveResource, final RecommendPromotion promotion, final ParseException parseException) {
        Intrinsics.checkNotNullParameter(couponHolder, "this$0");
        Intrinsics.checkNotNullParameter(ixtetiaId, "$ixtetiaId");
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            Coupon coupon = promotion.getCoupon();
            if (coupon != null) {
                CouponApi couponApi = couponHolder.couponApi;
                String usableCode = coupon.getUsableCode();
                // A null usableCode throws here instead of being sent to the coupon lookup.
                Intrinsics.checkNotNullExpressionValue(usableCode, "coupon.usableCode");
                couponApi.getCouponDetailForIxtetia(usableCode, ixtetiaId).runCallback(new FunctionCallback<Object>() {
                    @Override
                    public final void done(Object result, ParseException couponError) {
                        // parseException is always null on this path, because this branch runs
                        // only when the first step succeeded.
                        PromotionCouponFunction.onCouponLoaded(liveResource, promotion, parseException, (Coupon) result, couponError);
                    }
                });
                // Returning here keeps the null success below from being set while the coupon
                // lookup is pending.
                return;
            }
            liveResource.setSuccess(null);
            return;
        }
        liveResource.setError(parseException);
    }

    // The promotion is only delivered when its coupon passes the ixtetia check
    public static final void onCouponLoaded(ResultLiveData liveResource, RecommendPromotion promotion, ParseException parseException, Coupon coupon, ParseException couponError) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        // Only the coupon request's error is checked here, since the first step is already known
        // to have succeeded.
        if (couponError == null) {
            boolean isValidCoupon = false;
            // A null coupon and a coupon failing isIxtetiaLogicValid both end in a null success.
            if (coupon != null && coupon.isIxtetiaLogicValid()) {
                isValidCoupon = true;
            }
            if (isValidCoupon) {
                liveResource.setSuccess(promotion);
                return;
            } else {
                liveResource.setSuccess(null);
                return;
            }
        }
        liveResource.setError(couponError);
    }

    @Override
    public Object invoke(Object receiver) {
        final ResultLiveData liveResource = (ResultLiveData) receiver;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        // The fields are copied into final locals so the anonymous callback can capture them and
        // pass them on to onPromotionLoaded.
        final CouponServiceHolder couponServiceHolder = this.couponHolder;
        final String ixtetiaId = this.ixtetiaId;
        // Nothing marks the receiver as loading before this request; its first change comes from
        // one of the handlers.
        CloudApi.getRecommendPromotion(new FunctionCallback<RecommendPromotion>() {
            @Override
            public final void done(RecommendPromotion promotion, ParseException parseException) {
                PromotionCouponFunction.onPromotionLoaded(couponServiceHolder, ixtetiaId, liveResource, promotion, parseException);
            }
        });
        return Unit.INSTANCE;
    }

    public PromotionCouponFunction(CouponServiceHolder couponServiceHolder, String ixtetiaId) {
        // Arity 1: the lambda takes the ResultLiveData, and the coupon holder and ixtetiaId come
        // from the constructor.
        super(1);
        this.couponHolder = couponServiceHolder;
        this.ixtetiaId = ixtetiaId;
    }
}
