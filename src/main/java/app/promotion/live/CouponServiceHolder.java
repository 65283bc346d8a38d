/*
 * Holds one coupon API service, created from ApiFactory's shared instance when the holder is
 * constructed.
 */
package app.promotion.live;

import app.api.proxy.ApiFactory;
import app.api.service.CouponApi;

public final class CouponServiceHolder {
    public final CouponApi couponApi;

    public CouponServiceHolder() {
        ApiFactory startUpFactory = ApiFactory.Companion;
        this.couponApi = ApiFactory.getInstance().createService(CouponApi.class);
    }
}
