package app.coupon.live;

import app.api.proxy.ApiFactory;
import app.api.service.NotificationApi;

/**
 * Keeps the notification API taken from ApiFactory at construction.
 */
public final class PromotionServiceHolder {
    public final NotificationApi notificationApi;

    public PromotionServiceHolder() {
        ApiFactory startUpFactory = ApiFactory.INSTANCE;
        ApiFactory.getInstance().bookingApi();
        ApiFactory startUpFactory2 = ApiFactory.INSTANCE;
        this.notificationApi = ApiFactory.getInstance().notificationApi();
    }
}
