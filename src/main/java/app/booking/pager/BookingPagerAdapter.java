/*
 * Base ViewPager2 adapter that shows one fragment per booking id. The page count is the size of
 * the id list, and each page's fragment comes from the subclass's createBookingFragment for the id
 * at that position.
 */
package app.booking.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BookingPagerAdapter<F extends Fragment> extends FragmentStateAdapter {

    public List<String> bookingIds;

    public BookingPagerAdapter(Fragment fragment, List<String> list) {
        super(fragment);
        this.bookingIds = new ArrayList<>();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(list, "bookingIds");
        // The caller's list object itself is kept, replacing the empty list made above. Ids the
        // caller later adds to it show up after notifyDataSetChanged.
        this.bookingIds = list;
    }

    public abstract F createBookingFragment(String bookingId);

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i) {
        return createBookingFragment(bookingIds.get(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return bookingIds.size();
    }
}
