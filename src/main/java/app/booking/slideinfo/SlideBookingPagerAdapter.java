/*
 * Supplies the pages of the slide booking pager. For each booking id it creates a
 * BookingInfoFragment2 that carries that id as an argument.
 */
package app.booking.slideinfo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.pager.BookingPagerAdapter;
import app.ui.booking.BookingInfoFragment2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SlideBookingPagerAdapter extends BookingPagerAdapter {
    public SlideBookingPagerAdapter(SlideBookingInfoFragment host, ArrayList<String> bookingIds) {
        super(host, bookingIds);
    }

    @Override
    public Fragment createBookingFragment(String bookingId) {
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        BookingInfoFragment2 bookingInfoFragment2 = new BookingInfoFragment2();
        Bundle bundle = new Bundle();
        // This is the same key the host fragment uses to read the starting booking id from the
        // activity intent.
        bundle.putString("extra_booking_id", bookingId);
        bookingInfoFragment2.setArguments(bundle);
        return bookingInfoFragment2;
    }
}
