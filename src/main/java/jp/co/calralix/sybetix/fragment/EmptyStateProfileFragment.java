/*
 * Shows the profile page's empty state: a view pager with one likes list page, and a matching tab
 * whose custom view shows a title, a zero count and an active flag. onCreateView inflates the
 * layout and lets ButterKnife fill the tab layout and pager fields and hook up the sign-in/up
 * click. It then builds the adapter and the tab. The listener created in the constructor keeps
 * each tab view's active flag in step with selection, and a tab index stored before the view
 * exists is applied once the tabs are built.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.ui.booking.BookmarkListFragment;
import app.ui.booking.EmptyStatePageChangeListener;
import app.event.ShareEventBus;
import app.ui.list.PostPagerAdapter2;
import app.ui.decoration.BookmarkTabView;

import org.greenrobot.eventbus.EventBus;

public class EmptyStateProfileFragment extends BaseFragment {
    @BindView(R.id.customer_page_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.customer_page_view_pager)
    public ViewPager mViewPager;
    public PostPagerAdapter2 pagerAdapter;
    /**
     * -1 means no selection is waiting; any larger value is selected at the end of onCreateView
     * and then reset to -1.
     */
    public int pendingTabIndex = -1;
    public View rootView;
    public TabLayout.OnTabSelectedListener tabSelectedListener;

    @OnClick
    public void onClick() {
        // Posts a new ShareEventBus on the event bus. The fragment itself does nothing else on
        // click.
        EventBus.getDefault().post(new ShareEventBus());
    }

    public EmptyStateProfileFragment() {
        // Created once per fragment instance and added to the tab layout in onCreateView;
        // reselecting needs no change because the tab stays active.
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((BookmarkTabView) tab.getCustomView()).setActive(true);
                }
            }

            @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((BookmarkTabView) tab.getCustomView()).setActive(false);
                }
            }
        };
        this.tabSelectedListener = onTabSelectedListener;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_empty_state_profile, viewGroup, false);
        this.rootView = view;
        // Must run before the lines below, which use the mTabLayout and mViewPager fields that
        // ButterKnife assigns here.
        ButterKnife.bind(this, view);
        String[] pageTitles = {String.format(getString(R.string.customer_page_likes), String.valueOf(0))};
        Typeface typeface = TypefaceUtils.load(getActivity().getAssets(), "fonts/Poppins-SemiBold.ttf");
        this.pagerAdapter = new PostPagerAdapter2(new CalligraphyTypefaceSpan(typeface), getChildFragmentManager(), pageTitles);
        BookmarkListFragment likesFragment = BookmarkListFragment.newInstance(null, false);
        this.pagerAdapter.fragments.add(likesFragment);
        this.mViewPager.setAdapter(this.pagerAdapter);
        this.mViewPager.addOnPageChangeListener(new EmptyStatePageChangeListener(this));
        String[] tabLabels = {getString(R.string.label_likes)};
        // setupWithViewPager creates the tabs from the adapter's pages, so getTabAt in the loop
        // depends on it running first.
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        // The loop bound 1 matches the single page and label. The first tab is marked active by
        // hand because the selection listener is only registered after the loop.
        for (int i = 0; i < 1; i++) {
            BookmarkTabView bookmarkTabView = new BookmarkTabView(getActivity());
            bookmarkTabView.setTitle(tabLabels[i]);
            if (i == 0) {
                bookmarkTabView.setNumber(0);
                bookmarkTabView.setActive(true);
            }
            this.mTabLayout.getTabAt(i).setCustomView(bookmarkTabView);
        }
        this.mTabLayout.addOnTabSelectedListener(this.tabSelectedListener);
        int tabIndex = this.pendingTabIndex;
        // Selecting here fires tabSelectedListener, which is already registered, so the chosen
        // tab's view turns active; clearing the index stops a later onCreateView from repeating
        // it.
        if (tabIndex > -1) {
            this.mTabLayout.getTabAt(tabIndex).select();
            this.pendingTabIndex = -1;
        }
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive while no activity is attached; then only the base class records it.
        if (getActivity() == null) {
            return;
        }
        if (isVisibleToUser) {
            setProgressVisible(false);
            Toolbar toolbar = getToolbar();
            if (toolbar != null) {
                toolbar.setTitle("");
            }
        }
    }

    @Override // app.ui.booking.BaseFragment
    public boolean canGoBack() {
        return false;
    }
}
