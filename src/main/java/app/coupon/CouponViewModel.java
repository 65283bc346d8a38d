package app.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import d.a0.c.Intrinsics;

import jp.co.calralix.sybetix.model.gson.Coupon;

import app.extensions.BindingAdapters;

import app.data.model.AfterTextWatcherHolder;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.repository.CouponFetcher;
import app.repository.PhoneApiClient;

/**
 * Holds the coupon screen's event sources and starts coupon validation.
 */
public final class CouponViewModel extends ViewModel {

    public final ClickEventSource bookingResult;
    public final AfterTextWatcherHolder requestEvents;
    public final ClickEventSource reservationResult;
    public final ClickEventSource validationResult;
    public PhoneApiClient repository;

    public CouponViewModel(PhoneApiClient repository) {
        super();
        Intrinsics.g(repository, "repository");
        this.repository = repository;
        this.validationResult = new ClickEventSource();
        this.reservationResult = new ClickEventSource();
        this.bookingResult = new ClickEventSource();
        this.requestEvents = new AfterTextWatcherHolder();
    }

    /**
     * Each call builds a new CouponFetcher from the current arguments and wraps it with
     * liveResource. Price and booking date are passed on as strings without parsing, so any format
     * check happens past this point.
     */
    public final LiveData<Resource<Coupon>> validateCoupon(
            String code, String price, String ixtetiaId, String bookingDate, String slot) {
        Intrinsics.g(code, "code");
        Intrinsics.g(price, "price");
        Intrinsics.g(ixtetiaId, "ixtetiaId");
        Intrinsics.g(bookingDate, "bookingDate");
        Intrinsics.g(slot, "slot");
        PhoneApiClient repository = this.repository;
        if (repository != null) {
            Intrinsics.g(code, "code");
            Intrinsics.g(price, "price");
            Intrinsics.g(ixtetiaId, "ixtetiaId");
            Intrinsics.g(bookingDate, "bookingDate");
            Intrinsics.g(slot, "slot");
            return BindingAdapters.liveResource(new CouponFetcher(repository, code, price, ixtetiaId, bookingDate, slot));
        } else {
            throw null;
        }
    }
}
