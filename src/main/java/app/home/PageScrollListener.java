package app.home;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding2.FragmentHomeSearchBinding;

public final class PageScrollListener implements ViewPager.OnPageChangeListener {
    public final FragmentHomeSearchBinding binding;
    public final HomeFragment2 fragment;

    public PageScrollListener(FragmentHomeSearchBinding fragmentHomeSearchBinding, HomeFragment2 homeFragment) {
        this.binding = fragmentHomeSearchBinding;
        this.fragment = homeFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    // Pull-to-refresh and the app bar offset listener stay off while the pager is being dragged.
    @Override
    public void onPageScrollStateChanged(int state) {
        // The listener is removed on every state change so that re-adding it below never registers
        // it twice.
        this.binding.appBar.removeOnOffsetChangedListener(this.fragment.offsetChangedListener);
        // Returning early keeps the offset listener detached and refresh disabled until the drag
        // ends.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            this.binding.refreshLayout.setEnabled(false);
            return;
        }
        // While a refresh is running, the enabled state is left as the drag set it.
        if (!this.binding.refreshLayout.isRefreshing()) {
            this.binding.refreshLayout.setEnabled(true);
        }
        this.binding.appBar.addOnOffsetChangedListener(this.fragment.offsetChangedListener);
    }
}
