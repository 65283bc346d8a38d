/*
 * Concrete pager adapter for the slide screen. Each booking id becomes a BookingInfoFragment that
 * receives the id through its arguments.
 */
package app.booking.slide;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.booking.pager.BookingPagerAdapter;
import app.ui.booking.BookingInfoFragment;

public final class BookingSlidePagerAdapter extends BookingPagerAdapter<BookingInfoFragment> {

    public BookingSlidePagerAdapter(SlideBookingInfoFragment slideBookingInfoFragment, ArrayList<String> arrayList) {
        super(slideBookingInfoFragment, arrayList);
    }

    @Override // app.booking.pager.BookingPagerAdapter
    public BookingInfoFragment createBookingFragment(String bookingId) {
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        BookingInfoFragment bookingInfoFragment = new BookingInfoFragment();
        Bundle bundle = new Bundle();
        // The id goes under extra_booking_id, the same key SlideBookingInfoFragment reads from its
        // activity intent and from saved state.
        bundle.putString("extra_booking_id", bookingId);
        bookingInfoFragment.setArguments(bundle);
        return bookingInfoFragment;
    }
}
