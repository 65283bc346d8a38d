/*
 * Holds the coupon screen's repository and four event holders, and turns a coupon check into
 * observable state. validateCoupon builds a CouponFetcher from the repository and the five request
 * values, hands it to BindingAdapters.liveResource, and returns the LiveData of Resource<Coupon>
 * that it produces. The event holders are created once in the constructor and, being final, are
 * never replaced.
 */
package app.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.model.gson.Coupon;

import app.util.BindingAdapters;

import app.data.model.AfterTextWatcherHolder;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.repository.CouponFetcher;
import app.repository.PhoneApiClient;

public final class CouponViewModel extends ViewModel {

    public final ClickEventSource bookingResult;
    public final AfterTextWatcherHolder requestEvents;
    public final ClickEventSource reservationResult;
    public final ClickEventSource validationResult;
    /**
     * Not final, so it can be swapped after construction; validateCoupon reads it on each call, so
     * a replacement affects only later validations.
     */
    public PhoneApiClient repository;

    public CouponViewModel(PhoneApiClient repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.validationResult = new ClickEventSource();
        this.reservationResult = new ClickEventSource();
        this.bookingResult = new ClickEventSource();
        this.requestEvents = new AfterTextWatcherHolder();
    }

    /**
     * Each call builds a new fetcher, so two calls give two independent LiveData results. All five
     * arguments must be non-null or the checks below throw.
     */
    public final LiveData<Resource<Coupon>> validateCoupon(
            String code, String price, String ixtetiaId, String bookingDate, String slot) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(ixtetiaId, "ixtetiaId");
        Intrinsics.checkNotNullParameter(bookingDate, "bookingDate");
        Intrinsics.checkNotNullParameter(slot, "slot");
        PhoneApiClient repository = this.repository;
        if (repository != null) {
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(price, "price");
            Intrinsics.checkNotNullParameter(ixtetiaId, "ixtetiaId");
            Intrinsics.checkNotNullParameter(bookingDate, "bookingDate");
            Intrinsics.checkNotNullParameter(slot, "slot");
            return BindingAdapters.liveResource(new CouponFetcher(repository, code, price, ixtetiaId, bookingDate, slot));
        } else {
            throw null;
        }
    }
}
