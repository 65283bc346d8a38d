package app.ui.booking;

import androidx.fragment.app.Fragment;

import app.ui.booking2.BookingAdapter;

/**
 * Click listener of the customer booking list: it only carries the list
 * fragment, whose activity BookingAdapter uses to open the ixtetia's page or a chat with them.
 */
public final class BookingFragmentHolder implements BookingAdapter.BookingClickListener {
    public final Fragment fragment;

    public BookingFragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
