package app.home;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding2.FragmentHomeSearchBinding;

public final class PageScrollListener implements ViewPager.OnPageChangeListener {
    public final FragmentHomeSearchBinding $binding;
    public final HomeFragment2 this$0;

    public PageScrollListener(FragmentHomeSearchBinding fragmentHomeSearchBinding, HomeFragment2 homeFragment) {
        this.$binding = fragmentHomeSearchBinding;
        this.this$0 = homeFragment;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    // Pull-to-refresh and the app bar offset listener stay off while the pager is being dragged.
    @Override
    public void onPageScrollStateChanged(int i) {
        // The listener is removed on every state change so that re-adding it below never registers
        // it twice.
        this.$binding.appBar.removeOnOffsetChangedListener(this.this$0.offsetChangedListener);
        // State 1 is dragging. Returning early keeps the offset listener detached and refresh
        // disabled until the drag ends.
        if (i == 1) {
            this.$binding.refreshLayout.setEnabled(false);
            return;
        }
        // While a refresh is running, the enabled state is left as the drag set it.
        if (!this.$binding.refreshLayout.isRefreshing()) {
            this.$binding.refreshLayout.setEnabled(true);
        }
        this.$binding.appBar.addOnOffsetChangedListener(this.this$0.offsetChangedListener);
    }
}
