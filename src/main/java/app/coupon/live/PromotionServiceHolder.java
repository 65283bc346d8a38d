/*
 * Holds the notification API service, taken from ApiFactory's shared instance at construction,
 * which CouponPromotionFunction calls.
 */
package app.coupon.live;

import app.api.proxy.ApiFactory;
import app.api.service.NotificationApi;

public final class PromotionServiceHolder {
    public final NotificationApi notificationApi;

    public PromotionServiceHolder() {
        ApiFactory startUpFactory = ApiFactory.Companion;
        ApiFactory.getInstance().createService(app.api.service.BookingApi.class);
        ApiFactory startUpFactory2 = ApiFactory.Companion;
        this.notificationApi = ApiFactory.getInstance().createService(NotificationApi.class);
    }
}
