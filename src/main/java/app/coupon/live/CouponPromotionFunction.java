/*
 * Resets a confirmed badge through the notification API and reports the Boolean outcome on a
 * ResultLiveData, moving it from loading to success or error.
 */
package app.coupon.live;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

public final class CouponPromotionFunction extends Lambda implements Function1 {
    public final PromotionServiceHolder serviceHolder;

    /**
     * The exception decides the branch: when it is null, the result, even a null one, is posted as
     * success.
     */
    public static final void onBadgeReset(ResultLiveData liveResource, Boolean result, ParseException parseException) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            liveResource.setSuccess(result);
        } else {
            liveResource.setError(parseException);
        }
    }

    @Override
    public Object invoke(Object o) {
        final ResultLiveData liveResource = (ResultLiveData) o;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        // Kotlin default-argument bridge for setLoading
        ResultLiveData.setLoadingWithDefault(liveResource, 0, 1, null);
        // The callback closes over the same receiver, so loading and the final state land on one
        // ResultLiveData.
        this.serviceHolder.notificationApi.resetBadgeConfirmed().runCallback(new FunctionCallback<Object>() {
            @Override
            public final void done(Object result, ParseException parseException) {
                CouponPromotionFunction.onBadgeReset(liveResource, (Boolean) result, parseException);
            }
        });
        return Unit.INSTANCE;
    }

    public CouponPromotionFunction(PromotionServiceHolder promotionServiceHolder) {
        // Arity 1 matches invoke's single ResultLiveData argument; the holder is the only state.
        super(1);
        this.serviceHolder = promotionServiceHolder;
    }
}
