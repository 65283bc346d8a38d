/*
 * Holds the CouponApi service created from the shared ApiFactory instance; CouponPromotionLoader
 * uses it for coupon lookups.
 */
package app.viewmodel.coupon;

import app.api.proxy.ApiFactory;
import app.api.service.CouponApi;

public final class CouponRepository {
    public final CouponApi api;

    public CouponRepository() {
        ApiFactory Companion = ApiFactory.Companion;
        this.api = ApiFactory.getInstance().createService(CouponApi.class);
    }
}
