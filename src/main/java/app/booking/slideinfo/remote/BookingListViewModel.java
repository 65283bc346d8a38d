/*
 * Holds a BookingRemoteSource and four click event sources for list, detail, action and error
 * events. All are created once with the view model, so they survive configuration changes along
 * with it.
 */
package app.booking.slideinfo.remote;

import androidx.lifecycle.ViewModel;

import app.data.model.ClickEventSource;

import kotlin.jvm.internal.Intrinsics;

public final class BookingListViewModel extends ViewModel {
    public final ClickEventSource actionResource;
    public final ClickEventSource detailResource;
    public final ClickEventSource errorResource;
    public final ClickEventSource listResource;
    /**
     * Passed in by BookingListViewModelFactory.
     */
    public final BookingRemoteSource remoteSource;

    public BookingListViewModel(BookingRemoteSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.remoteSource = repository;
        this.listResource = new ClickEventSource();
        this.detailResource = new ClickEventSource();
        this.actionResource = new ClickEventSource();
        this.errorResource = new ClickEventSource();
    }
}
