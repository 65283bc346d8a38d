/*
 * Holds the slide screen's repository, four ClickEventSource instances and a visibility value that
 * starts at 8.
 */
package app.booking.slide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.ClickEventSource;
import app.booking.live.CustomerBookingInfoRepository;

public final class SlideBookingInfoViewModel extends ViewModel {

    public CustomerBookingInfoRepository repository;
    public final ClickEventSource loadEvents;
    public final ClickEventSource cancelEvents;
    public final ClickEventSource refreshEvents;
    public final ClickEventSource errorEvents;
    public final MutableLiveData<Integer> visibility;
    /**
     * visibilityData is the same object as visibility, typed as read-only LiveData so observers
     * cannot set it. Updates go through visibility.
     */
    public final LiveData<Integer> visibilityData;

    public SlideBookingInfoViewModel(CustomerBookingInfoRepository customerBookingInfoRepository) {
        Intrinsics.checkNotNullParameter(customerBookingInfoRepository, "customerBookingInfoRepository");
        this.loadEvents = new ClickEventSource();
        this.cancelEvents = new ClickEventSource();
        this.refreshEvents = new ClickEventSource();
        this.errorEvents = new ClickEventSource();
        this.repository = customerBookingInfoRepository;
        this.visibility = new MutableLiveData<>(Integer.valueOf(8));
        this.visibilityData = this.visibility;
    }
}
