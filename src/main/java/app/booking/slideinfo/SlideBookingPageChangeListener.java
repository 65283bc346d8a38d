/*
 * Reacts to page selection in the booking pager. It records the position on the host, announces it
 * on the default EventBus, and asks for more bookings as the user nears the end of the list. It
 * reads and writes the host's isShortList, loadRequested and bookingIds, the same state the host's
 * onEvent updates when new ids arrive.
 */
package app.booking.slideinfo;

import androidx.viewpager2.widget.ViewPager2;

import app.booking.events.slide.SlideLoadMoreEventBus;
import app.booking.events.slide.SlideLoadPositionEventBus;

import org.greenrobot.eventbus.EventBus;

public final class SlideBookingPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SlideBookingInfoFragment host;

    public SlideBookingPageChangeListener(SlideBookingInfoFragment host) {
        this.host = host;
    }

    @Override
    // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        this.host.currentPage = position;
        EventBus.getDefault().post(new SlideLoadPositionEventBus(position));
        // Also set from the total count; a true value onEvent set from the batch size is kept.
        this.host.isShortList = this.host.isShortList || this.host.bookingIds.size() < 12;
        if (!this.host.bookingIds.isEmpty()) {
            int size = this.host.bookingIds.size() - 1;
            // size holds the last index. With 20 ids, size is 19, so pages 13 and 19 trigger a
            // load.
            if (position == size - 6 || position == size) {
                if (this.host.isShortList || this.host.loadRequested) {
                    return;
                }
                // Set before posting, so later selections post nothing until onEvent clears the
                // flag.
                this.host.loadRequested = true;
                EventBus.getDefault().post(new SlideLoadMoreEventBus(this.host.bookingStatus));
            }
        }
    }
}
