/*
 * Loads a recommended promotion into a ResultLiveData through two chained cloud calls. invoke asks
 * CloudApi for the recommended promotion. onPromotionLoaded then looks up that promotion's coupon
 * by its usable code for the given ixtetiaId through the repository's CouponApi. onCouponLoaded
 * publishes the outcome. The second call runs only when the first one succeeded and the promotion
 * has a coupon.
 */
package app.viewmodel.coupon;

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
 * Body for a liveResource block. It loads the recommended promotion, then checks that promotion's
 * coupon for this ixtetia before publishing anything.
 */
public final class CouponPromotionLoader extends Lambda implements Function1 {
    public final CouponRepository repository;
    public final String ixtetiaId;

    public CouponPromotionLoader(CouponRepository couponRepository, String ixtetiaId) {
        super(1);
        this.repository = couponRepository;
        this.ixtetiaId = ixtetiaId;
    }

    public static final void onPromotionLoaded(CouponRepository repository, String ixtetiaId, ResultLiveData liveResource,
            RecommendPromotion promotion, ParseException e) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(ixtetiaId, "$ixtetiaId");
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        // A failed promotion call is published as the error, and the coupon lookup is skipped.
        if (e == null) {
            Coupon coupon = promotion.getCoupon();
            if (coupon != null) {
                CouponApi api = repository.api;
                String usableCode = coupon.getUsableCode();
                Intrinsics.checkNotNullExpressionValue(usableCode, "coupon.usableCode");
                // Nothing is published at this point; onCouponLoaded sets the result from the
                // callback.
                api.getCouponDetailForIxtetia(usableCode, ixtetiaId)
                        .runCallback((FunctionCallback<Coupon>) (result, error) -> onCouponLoaded(liveResource, promotion, e,
                        result, error));
            } else {
                // A promotion without a coupon is reported as success(null), the same no-promotion
                // result that an invalid coupon gives.
                liveResource.setSuccess(null);
            }
        } else {
            liveResource.setError(e);
        }
    }

    /**
     * Success carries the promotion only if the coupon came back and isIxtetiaLogicValid. A
     * missing or invalid coupon yields success(null), meaning "no promotion", not an error.
     */
    public static final void onCouponLoaded(ResultLiveData liveResource, RecommendPromotion promotion, ParseException e,
            Coupon coupon, ParseException error) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (error == null) {
            if (coupon != null && coupon.isIxtetiaLogicValid()) {
                liveResource.setSuccess(promotion);
            } else {
                liveResource.setSuccess(null);
            }
        } else {
            // The error published here comes from the coupon call, not from the promotion call.
            liveResource.setError(error);
        }
    }

    @Override
    public final Object invoke(Object receiver) {
        ResultLiveData liveResource = (ResultLiveData) receiver;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        final CouponRepository couponRepository = this.repository;
        final String ixtetiaId = this.ixtetiaId;
        CloudApi.getRecommendPromotion((FunctionCallback<RecommendPromotion>) (promotion, e) -> onPromotionLoaded(couponRepository,
                ixtetiaId, liveResource, promotion, e));
        // Returns at once; the callbacks fill the LiveData later.
        return Unit.INSTANCE;
    }
}
