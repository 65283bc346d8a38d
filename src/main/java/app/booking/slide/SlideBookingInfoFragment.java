/*
 * Hosts a ViewPager2 that pages through booking details, one BookingInfoFragment per booking id,
 * starting at the id the activity was opened with. onCreate fills the id list, the start id and
 * the status from the intent or from saved state. onBindingCreated then builds the adapter on that
 * same list and installs SlidePageChangeListener, which posts a load-more request near the end.
 * Loaded ids come back through onEvent, which appends them and refreshes the adapter. onEvent is
 * delivered only between onStart and onStop, while the fragment is registered on the default
 * EventBus.
 */
package app.booking.slide;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.binding2.SlideBookingInfoBinding;
import app.booking.pager.BookingPagerAdapter;
import app.data.model.BindingFragment;
import app.booking.events.slide.SlideOnLoadedMoreEventBus;
import app.ui.booking.BaseFragment;
import app.ui.booking.BookingInfoFragment;

import app.util.BindingAdapters;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SlideBookingInfoFragment extends BindingFragment<SlideBookingInfoBinding> {

    /**
     * Holds the position last reported by SlidePageChangeListener.onPageSelected.
     */
    public int currentPage;

    public BookingPagerAdapter<BookingInfoFragment> viewPagerAdapter;

    /**
     * Set by onEvent when a batch returns fewer than 12 ids, and by the listener when the list
     * holds fewer than 12. While it is true, no further load-more requests are posted.
     */
    public boolean hasMoreBookings;
    /**
     * True from the moment a load-more request is posted until onEvent receives its result, so the
     * listener does not post again in the meantime.
     */
    public boolean isLoadingMore;

    /**
     * Used both as the pager's offscreen limit and as how far around the current page
     * runPendingAction reaches.
     */
    public final int offscreenPageLimit = 1;

    public String initialBookingId = "";

    /**
     * The adapter holds this same list object, so ids appended here reach the pager; a later
     * reassignment of the field would not.
     */
    public ArrayList<String> bookingIds = new ArrayList<>();

    /**
     * Sent with every SlideLoadMoreEventBus the listener posts.
     */
    public String bookingStatus = "";

    public final Function3<LayoutInflater, ViewGroup, Boolean, SlideBookingInfoBinding> bindingInflater =
            (layoutInflater, viewGroup, attachToParent) -> {
                Intrinsics.checkNotNullParameter(layoutInflater, "p0");
                return SlideBookingInfoBinding.inflate(layoutInflater, viewGroup, attachToParent);
            };

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, SlideBookingInfoBinding> getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void onBindingCreated(SlideBookingInfoBinding slideBookingInfoBinding) {
        Intrinsics.checkNotNullParameter(slideBookingInfoBinding, "binding");
        viewPagerAdapter = new BookingSlidePagerAdapter(this, bookingIds);
        slideBookingInfoBinding.pager.setAdapter(viewPagerAdapter);
        // indexOf gives -1 when initialBookingId is not in the list.
        slideBookingInfoBinding.pager.setCurrentItem(bookingIds.indexOf(initialBookingId), false);
        slideBookingInfoBinding.pager.setOffscreenPageLimit(offscreenPageLimit);
        slideBookingInfoBinding.pager.registerOnPageChangeCallback(new SlidePageChangeListener(this));
    }

    // Reloads the current page and the pages kept off screen around it.
    @Override
    public void runPendingAction() {
        int i;
        // The range starts one page back, unless that would be negative, and ends one page ahead.
        // A current page of 0 gives pages 0 and 1; a current page of 5 gives pages 4 to 6.
        if (((SlideBookingInfoBinding) this.binding).pager.getCurrentItem() - offscreenPageLimit >= 0) {
            i = ((SlideBookingInfoBinding) this.binding).pager.getCurrentItem() - offscreenPageLimit;
        } else {
            i = ((SlideBookingInfoBinding) this.binding).pager.getCurrentItem();
        }
        int currentItem = ((SlideBookingInfoBinding) this.binding).pager.getCurrentItem() + offscreenPageLimit;
        while (i <= currentItem) {
            ViewPager2 viewPager2 = ((SlideBookingInfoBinding) this.binding).pager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager");
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // Null results are skipped, so positions without a page fragment do not stop the loop.
            BaseFragment pageFragment = BindingAdapters.findFragmentAt(viewPager2, childFragmentManager, i);
            if (pageFragment != null) {
                pageFragment.runPendingAction();
            }
            if (i == currentItem) {
                return;
            }
            i++;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Intent extras are read only on first creation; when a saved state exists, the values
        // are taken from it instead.
        if (bundle == null) {
            Activity activity = getActivity();
            if (activity != null) {
                String stringExtra = activity.getIntent().getStringExtra("extra_booking_id");
                // A missing extra fails these checks and throws, so the launching intent must
                // carry the id, the id list and the status.
                Intrinsics.checkNotNull(stringExtra);
                Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(Co\u2026tants.EXTRA_BOOKING_ID)!!");
                initialBookingId = stringExtra;
                Serializable serializableExtra = activity.getIntent().getSerializableExtra("extra_booking_ids");
                Intrinsics.checkNotNull(serializableExtra);
                // The intent's list object becomes bookingIds, and later appends go into it.
                bookingIds = (ArrayList) serializableExtra;
                String bookingStatusExtra = activity.getIntent().getStringExtra("extra_booking_status");
                Intrinsics.checkNotNull(bookingStatusExtra);
                Intrinsics.checkNotNullExpressionValue(bookingStatusExtra, "intent.getStringExtra(Co\u2026A_SLIDE_BOOKING_STATUS)!!");
                bookingStatus = bookingStatusExtra;
            }
        } else {
            // Saved state falls back to empty strings, and the default empty list is kept when no
            // id list was saved.
            initialBookingId = bundle.getString("extra_booking_id", "");
            ArrayList<String> savedIds = bundle.getStringArrayList("extra_booking_ids");
            if (savedIds != null) {
                bookingIds = savedIds;
            }
            bookingStatus = bundle.getString("extra_booking_status", "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_booking_id", initialBookingId);
        // The current list is saved including any appended ids, so a restore rebuilds the pager
        // with everything loaded so far.
        outState.putStringArrayList("extra_booking_ids", bookingIds);
        outState.putString("extra_booking_status", bookingStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Subscribe
    public final void onEvent(SlideOnLoadedMoreEventBus slideOnLoadedMoreEventBus) {
        Intrinsics.checkNotNullParameter(slideOnLoadedMoreEventBus, "event");
        // A batch shorter than 12 ids sets hasMoreBookings, which stops further requests. A full
        // batch of 12 sets it false, so the listener may ask again.
        hasMoreBookings = slideOnLoadedMoreEventBus.ids.size() < 12;
        isLoadingMore = false;
        // Appending to the shared list and then calling notifyDataSetChanged adds the new pages to
        // the pager.
        bookingIds.addAll(slideOnLoadedMoreEventBus.ids);
        BookingPagerAdapter<BookingInfoFragment> bookingPagerAdapter = viewPagerAdapter;
        if (bookingPagerAdapter != null) {
            bookingPagerAdapter.notifyDataSetChanged();
        } else {
            // This throws if the event arrives before onBindingCreated has created the adapter.
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps repeated onStart calls from registering the fragment twice
        // with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
