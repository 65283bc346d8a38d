/*
 * Holds the state behind the slide booking screen: a repository holder, a one-shot refresh signal
 * and a separate click event source for each booking action. refresh pushes Unit into
 * refreshTrigger. Observers see it through refreshEvents, which is the same object typed as
 * LiveData. observeBookingInfo builds booking-status LiveData from the repository on request.
 */
package app.booking.slideinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.booking.live.BookingRepositoryHolder;
import app.booking.live.BookingStatusFunction;
import app.util.BindingAdapters;
import app.core.livedata.SingleEventLiveData;
import app.data.model.ClickEventSource;
import app.data.model.Resource;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SlideBookingInfoViewModel extends ViewModel {

    /**
     * Not final. observeBookingInfo reads it on every call and throws if it has been set to null.
     */
    public BookingRepositoryHolder repository;

    public final SingleEventLiveData<Unit> refreshTrigger;
    /**
     * This is the same instance as refreshTrigger, exposed only as LiveData so observers cannot
     * set values.
     */
    public final LiveData<Unit> refreshEvents;

    public final ClickEventSource detailResource;
    public final ClickEventSource statusResource;
    public final ClickEventSource updateResource;
    public final ClickEventSource cancelResource;
    public final ClickEventSource sendResource;
    public final ClickEventSource deleteResource;
    public final ClickEventSource confirmResource;

    /**
     * Each of the seven action sources is created once here and lives as long as the view model.
     */
    public SlideBookingInfoViewModel(BookingRepositoryHolder ixtetiaBookingInfoRepository) {
        Intrinsics.checkNotNullParameter(ixtetiaBookingInfoRepository, "ixtetiaBookingInfoRepository");
        this.repository = ixtetiaBookingInfoRepository;
        SingleEventLiveData<Unit> singleEventLiveData = new SingleEventLiveData<>();
        this.refreshTrigger = singleEventLiveData;
        this.refreshEvents = singleEventLiveData;
        this.detailResource = new ClickEventSource();
        this.statusResource = new ClickEventSource();
        this.updateResource = new ClickEventSource();
        this.cancelResource = new ClickEventSource();
        this.sendResource = new ClickEventSource();
        this.deleteResource = new ClickEventSource();
        this.confirmResource = new ClickEventSource();
    }

    public final LiveData<Resource<Boolean>> observeBookingInfo() {
        BookingRepositoryHolder bookingRepositoryHolder = this.repository;
        if (bookingRepositoryHolder != null) {
            // Each call passes liveResource a new BookingStatusFunction wrapping the current
            // repository.
            return BindingAdapters.liveResource(new BookingStatusFunction(bookingRepositoryHolder));
        }
        // throw null raises a NullPointerException.
        throw null;
    }

    public final void refresh() {
        // setValue has to be called on the main thread.
        this.refreshTrigger.setValue(Unit.INSTANCE);
    }
}
