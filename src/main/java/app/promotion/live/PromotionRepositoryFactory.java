/*
 * Supplies a new BookingPagingSource on each invoke, built around a booking API service obtained
 * from ApiFactory's shared instance on that call; INSTANCE is the shared factory object.
 */
package app.promotion.live;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.api.proxy.ApiFactory;
import app.api.service.BookingApi;

public final class PromotionRepositoryFactory extends Lambda implements Function0 {
    public static final PromotionRepositoryFactory INSTANCE = new PromotionRepositoryFactory();

    public PromotionRepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        ApiFactory startUpFactory = ApiFactory.Companion;
        BookingApi bookingApi = ApiFactory.getInstance().createService(BookingApi.class);
        return new BookingPagingSource(bookingApi);
    }
}
