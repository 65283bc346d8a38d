package app.booking.slide;

import android.os.Bundle;

import d.a0.c.Intrinsics;

import java.util.ArrayList;

import app.booking.pager.BookingPagerAdapter;
import app.ui.booking.BookingInfoFragment;

public final class BookingSlidePagerAdapter extends BookingPagerAdapter<BookingInfoFragment> {

    public BookingSlidePagerAdapter(SlideBookingInfoFragment slideBookingInfoFragment, ArrayList<String> arrayList) {
        super(slideBookingInfoFragment, arrayList);
    }

    @Override // app.booking.pager.BookingPagerAdapter
    public BookingInfoFragment createBookingFragment(String str) {
        Intrinsics.g(str, "bookingId");
        BookingInfoFragment bookingInfoFragment = new BookingInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_booking_id", str);
        bookingInfoFragment.setArguments(bundle);
        return bookingInfoFragment;
    }
}
