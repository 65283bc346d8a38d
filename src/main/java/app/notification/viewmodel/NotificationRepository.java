/*
 * Holds the SalesApi service created by the shared ApiFactory. Each repository instance asks the
 * factory for the service once, in its constructor.
 */
package app.notification.viewmodel;

import app.api.proxy.ApiFactory;
import app.api.service.SalesApi;

public final class NotificationRepository {
    public final SalesApi notificationService;

    public NotificationRepository() {
        ApiFactory apiFactory = ApiFactory.getInstance();
        this.notificationService = ApiFactory.getInstance().createService(SalesApi.class);
    }
}
