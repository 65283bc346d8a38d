/*
 * Page-change listener whose constructor ignores the fragment it receives and whose three
 * callbacks have empty bodies, so page selection, scrolling and scroll-state changes trigger no
 * work.
 */
package app.ui.booking;

import androidx.viewpager.widget.ViewPager;

import jp.co.calralix.sybetix.fragment.EmptyStateProfileFragment;

public class EmptyStatePageChangeListener implements ViewPager.OnPageChangeListener {

    public EmptyStatePageChangeListener(EmptyStateProfileFragment emptyStateProfileFragment) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
    }
}
