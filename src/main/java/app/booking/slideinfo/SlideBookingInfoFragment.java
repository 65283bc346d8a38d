/*
 * Shows a swipeable pager of booking detail pages, one page for each id in bookingIds, opening at
 * bookingId. The ids, the starting id and a status come from the activity intent on first creation
 * and from saved state after that. While started, the fragment is registered on the default
 * EventBus. SlideBookingPageChangeListener posts load-more requests near the end of the list, and
 * onEvent appends the ids it receives and refreshes the adapter. The shared flags loadRequested
 * and isShortList allow at most one request in flight and stop requests once a short batch
 * arrives.
 */
package app.booking.slideinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.booking.events.slide.SlideOnLoadedMoreEventBus;
import app.booking.pager.BookingPagerAdapter;
import app.util.BindingAdapters;
import app.data.model.BindingFragment;
import app.ui.binding2.SlideBookingInfoBinding;
import app.ui.booking.BaseFragment;
import app.ui.booking.BookingInfoFragment2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SlideBookingInfoFragment extends BindingFragment {
    /**
     * Serves both as the ViewPager2 offscreen limit and as the radius of pages woken in
     * runPendingAction, so changing it changes both.
     */
    public final int offscreenPageLimit = 1;
    /**
     * Set to null once the view is destroyed; after that, onEvent still appends ids but has no
     * adapter to notify.
     */
    public BookingPagerAdapter<BookingInfoFragment2> pagerAdapter;
    /**
     * Written by the page change listener on every page selection.
     */
    public int currentPage;
    public String bookingId = "";
    public ArrayList<String> bookingIds = new ArrayList<>();
    /**
     * Becomes true when a loaded batch, or the whole list, holds fewer than 12 ids. The listener
     * requests no more loads after that.
     */
    public boolean isShortList;
    /**
     * Set when a load-more event is posted and cleared when ids arrive, so only one request is in
     * flight at a time.
     */
    public boolean loadRequested;
    /**
     * Sent with each load-more request.
     */
    public String bookingStatus = "";

    public final Function3<LayoutInflater, ViewGroup, Boolean, SlideBookingInfoBinding> bindingInflater = BindingInflater.INSTANCE;

    @Override // app.data.model.BindingFragment
    public Function3<LayoutInflater, ViewGroup, Boolean, SlideBookingInfoBinding> getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        SlideBookingInfoBinding slideBinding = (SlideBookingInfoBinding) binding;
        Intrinsics.checkNotNullParameter(slideBinding, "binding");
        // A new adapter is built every time the view is created, from bookingIds as they stand at
        // that moment.
        SlideBookingPagerAdapter slideBookingPagerAdapter = new SlideBookingPagerAdapter(this, bookingIds);
        pagerAdapter = slideBookingPagerAdapter;
        ViewPager2 viewPager2 = slideBinding.pager;
        viewPager2.setAdapter(slideBookingPagerAdapter);
        // Opens on the page of bookingId without a scroll animation. This relies on onCreate
        // having already filled bookingIds and bookingId.
        viewPager2.setCurrentItem(bookingIds.indexOf(bookingId), false);
        viewPager2.setOffscreenPageLimit(offscreenPageLimit);
        // The listener keeps a reference to this fragment and reads and writes its paging flags.
        viewPager2.registerOnPageChangeCallback(new SlideBookingPageChangeListener(this));
    }

    /**
     * Calls runWhenVisible on each page fragment from one page before the current page to one page
     * after it, with the lower end clipped at 0. For current item 0 it visits pages 0 and 1; for
     * current item 5 it visits pages 4, 5 and 6.
     */
    @Override
    public void runPendingAction() {
        int currentItem = ((SlideBookingInfoBinding) binding).pager.getCurrentItem() - offscreenPageLimit;
        if (currentItem < 0) {
            currentItem = ((SlideBookingInfoBinding) binding).pager.getCurrentItem();
        }
        int currentItem2 = ((SlideBookingInfoBinding) binding).pager.getCurrentItem() + offscreenPageLimit;
        if (currentItem > currentItem2) {
            return;
        }
        while (true) {
            int i = currentItem + 1;
            ViewPager2 viewPager2 = ((SlideBookingInfoBinding) binding).pager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager");
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // A position with no fragment found gives null and is skipped.
            BaseFragment pageFragment = BindingAdapters.findFragmentAt(viewPager2, childFragmentManager, currentItem);
            if (pageFragment != null) {
                pageFragment.runWhenVisible();
            }
            // The end page is included; the loop stops only after visiting it.
            if (currentItem == currentItem2) {
                return;
            } else {
                currentItem = i;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Intent extras are read only on a fresh start; when restoring, the saved values are used.
        if (bundle != null) {
            bookingId = bundle.getString("extra_booking_id", "");
            ArrayList<String> savedIds = bundle.getStringArrayList("extra_booking_ids");
            // If no list was saved, the current list stays in place; it starts out empty.
            if (savedIds != null) {
                bookingIds = savedIds;
            }
            bookingStatus = bundle.getString("extra_booking_status", "");
            return;
        }
        // Without an activity the fields keep their defaults: empty strings and an empty list.
        Activity activity = getActivity();
        if (activity != null) {
            String stringExtra = activity.getIntent().getStringExtra("extra_booking_id");
            // A missing extra makes checkNotNull throw, so the launching intent must carry all
            // three extras.
            Intrinsics.checkNotNull(stringExtra);
            Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(Co\u2026tants.EXTRA_BOOKING_ID)!!");
            bookingId = stringExtra;
            Serializable serializableExtra = activity.getIntent().getSerializableExtra("extra_booking_ids");
            Intrinsics.checkNotNull(serializableExtra);
            // This is an unchecked cast, so the extra must be an ArrayList of strings.
            bookingIds = (ArrayList) serializableExtra;
            String stringExtra2 = activity.getIntent().getStringExtra("extra_booking_status");
            Intrinsics.checkNotNull(stringExtra2);
            Intrinsics.checkNotNullExpressionValue(stringExtra2, "intent.getStringExtra(Co\u2026A_SLIDE_BOOKING_STATUS)!!");
            bookingStatus = stringExtra2;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate reads back.
        outState.putString("extra_booking_id", bookingId);
        outState.putStringArrayList("extra_booking_ids", bookingIds);
        outState.putString("extra_booking_status", bookingStatus);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Cleared before super so that no later event touches an adapter whose pager is gone.
        pagerAdapter = null;
        super.onDestroyView();
        viewCache50.clear();
    }

    @Subscribe
    public final void onEvent(SlideOnLoadedMoreEventBus event) {
        Intrinsics.checkNotNullParameter(event, "event");
        List<String> ids = event.ids;
        // This checks the batch size, not the total. A batch of 5 marks the list short and stops
        // further requests; a batch of 12 or more lets them continue.
        isShortList = ids.size() < 12;
        loadRequested = false;
        // New ids are appended at the end, so the positions of existing pages do not change.
        bookingIds.addAll(ids);
        RecyclerView.Adapter<?> adapter = pagerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // The check keeps the fragment from being registered twice on repeated starts.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        // After stop this fragment receives no load results. Ids posted while it is stopped are
        // not appended.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Emptied in both onDestroyView and clearViewCache.
     */
    public Map<Integer, View> viewCache50 = new LinkedHashMap();

    @Override
    public void clearViewCache() {
        viewCache50.clear();
    }
}
