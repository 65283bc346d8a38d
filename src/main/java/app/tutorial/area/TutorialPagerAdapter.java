package app.tutorial.area;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.booking.BaseFragment;

import app.tutorial.area2.TutorialChooseAreaFragment;
import app.tutorial.area2.TutorialRegionFragment;

/**
 * Fragmentを入れ替えるPagerAdapter
 */
public final class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    public final BaseFragment[] fragments;

    public TutorialPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Pages are built once here, so position 0 is always the region step and position 1
        // the prefecture step (TutorialChooseAreaActivity reads page 0 as TutorialRegionFragment).
        fragments = new BaseFragment[]{new TutorialRegionFragment(), new TutorialChooseAreaFragment()};
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on every call; any position outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        return fragments[position];
    }
}
