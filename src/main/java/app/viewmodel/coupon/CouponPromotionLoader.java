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

    public CouponPromotionLoader(CouponRepository couponRepository, String str) {
        super(1);
        this.repository = couponRepository;
        this.ixtetiaId = str;
    }

    /**
     * A promotion error is published as an error. A promotion without a coupon is published as
     * success(null). Otherwise a second call decides the result.
     */
    public static final void onPromotionLoaded(CouponRepository this$0, String $ixtetiaId, ResultLiveData $this_liveResource,
            RecommendPromotion promotion, ParseException e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($ixtetiaId, "$ixtetiaId");
        Intrinsics.checkNotNullParameter($this_liveResource, "$this_liveResource");
        if (e == null) {
            // promotion is assumed non-null whenever e is null.
            Coupon coupon = promotion.getCoupon();
            if (coupon != null) {
                CouponApi api = this$0.api;
                String usableCode = coupon.getUsableCode();
                Intrinsics.checkNotNullExpressionValue(usableCode, "coupon.usableCode");
                api.getCouponDetailForIxtetia(usableCode, $ixtetiaId)
                        .runCallback((FunctionCallback<Coupon>) (result, error) -> onCouponLoaded($this_liveResource, promotion, e,
                        result, error));
            } else {
                $this_liveResource.setSuccess(null);
            }
        } else {
            $this_liveResource.setError(e);
        }
    }

    /**
     * Success carries the promotion only if the coupon came back and isIxtetiaLogicValid. A
     * missing or invalid coupon yields success(null), meaning "no promotion", not an error.
     */
    public static final void onCouponLoaded(ResultLiveData $this_liveResource, RecommendPromotion promotion, ParseException e,
            Coupon coupon, ParseException e1) {
        Intrinsics.checkNotNullParameter($this_liveResource, "$this_liveResource");
        if (e1 == null) {
            if (coupon != null && coupon.isIxtetiaLogicValid()) {
                $this_liveResource.setSuccess(promotion);
            } else {
                $this_liveResource.setSuccess(null);
            }
        } else {
            $this_liveResource.setError(e1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        ResultLiveData $this$liveResource = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter($this$liveResource, "$this$liveResource");
        final CouponRepository couponRepository = this.repository;
        final String str = this.ixtetiaId;
        // Returns immediately. Results reach the live resource later, through the two callbacks.
        CloudApi.getRecommendPromotion((FunctionCallback<RecommendPromotion>) (promotion, e) -> onPromotionLoaded(couponRepository,
                str, $this$liveResource, promotion, e));
        return Unit.INSTANCE;
    }
}
