/*
 * Page-change callback for SlideBookingInfoFragment. It records the selected page and, as the user
 * nears the end of the list, posts a SlideLoadMoreEventBus carrying the fragment's booking status.
 */
package app.booking.slide;

import androidx.viewpager2.widget.ViewPager2;

import app.booking.events.slide.SlideLoadMoreEventBus;

import org.greenrobot.eventbus.EventBus;

public final class SlidePageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final SlideBookingInfoFragment fragment;

    public SlidePageChangeListener(SlideBookingInfoFragment slideBookingInfoFragment) {
        this.fragment = slideBookingInfoFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        fragment.currentPage = position;
        // Once hasMoreBookings is true it stays true here; a list of under 12 ids also sets it.
        fragment.hasMoreBookings = fragment.hasMoreBookings || fragment.bookingIds.size() < 12;
        if (!fragment.bookingIds.isEmpty()) {
            int size = fragment.bookingIds.size() - 1;
            // Ask for the next batch when nearing the end of the list.
            if ((position == size - 6 || position == size) && !fragment.hasMoreBookings && !fragment.isLoadingMore) {
                // The flag is set before posting so that another selection before onEvent returns
                // does not post again.
                fragment.isLoadingMore = true;
                EventBus.getDefault().post(new SlideLoadMoreEventBus(fragment.bookingStatus));
            }
        }
    }
}
