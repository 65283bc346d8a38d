/*
 * Pages a ViewPager2 through a list of years with one transfer history fragment per entry. The
 * page count equals the list size, and each page learns its year from its fragment arguments.
 */
package app.feed.month;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.transferhistory.TransferHistoryFragment;

public final class YearPagerAdapter extends FragmentStateAdapter {
    public final List<Integer> years;

    public YearPagerAdapter(FragmentActivity fragmentActivity, List<Integer> years) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(years, "years");
        this.years = years;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        int year = ((Number) this.years.get(position)).intValue();
        Fragment fragment = new TransferHistoryFragment();
        Pair[] pair = new Pair[1];
        // The year is stored as an Integer under "extra_year". For example, with years [a, b],
        // position 1 carries b.
        pair[0] = new Pair<>("extra_year", Integer.valueOf(year));
        fragment.setArguments(BundleKt.bundleOf(pair));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.years.size();
    }
}
