/*
 * Hosts the booking management screen as a tab strip over a ViewPager of child pages: schedule, an
 * optional requested page, confirmed and history. setupViewPager builds the adapter's page list,
 * and setupTabLayout then mirrors it into tabs with custom title views, so the page order and the
 * tab count must stay in step. Every tab-index helper counts back from the last tab. Status names
 * posted to typeLiveData choose which tab to select. When the screen becomes visible it adds or
 * removes the requested page according to the application's connection flag, and it may load page
 * data and then open the schedule setup screen.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.parse.ParseUser;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.List;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.sybetix.app.android.R;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.util.BindingAdapters;

import app.core.livedata.SingleEventLiveData;
import app.ui.booking.BaseFragment;
import app.ui.booking.BaseListFragment;
import app.booking.data.BookingStatus;
import app.booking.data.SalonSetupStep;
import app.repository.IxtetiaPageFetcher;
import app.repository.RepositoryDependencies;
import app.data.model.Resource;
import app.util2.RemoteConfigManager;
import app.util2.AppPreferences;
import app.ixtetia.booking.history.IxtetiaBookingTabFragment;
import app.ui.list.PostPagerAdapter2;
import app.ui.decoration.ReservationTabView;
import app.di.AppComponent;
import app.menu.viewmodel.IxtetiaPageViewModel;
import app.booking.viewmodel.IxtetiaHistoryFragment;
import app.booking.viewmodel.IxtetiaRequestFragment;

/**
 * A Fragment which shows booking management.
 */
public class IxtetiaBookingHistoryFragment extends BaseFragment {

    /**
     * Tabs and pager for this screen.
     */
    @BindView(R.id.ixtetia_booking_history_tab_layout)
    public TabLayout mTabLayout;

    @BindView(R.id.ixtetia_booking_history_view_pager)
    public ViewPager mViewPager;

    /**
     * Replaced by each setupViewPager call, and its fragments list is edited in place by
     * onVisibilityChanged. The position of each page in that list decides which class the tab
     * helpers cast it to.
     */
    public PostPagerAdapter2 pagerAdapter;
    public View rootView;

    /**
     * Observed in onCreateView against the view lifecycle, so values are handled only while a view
     * exists. A string that matches no case selects no tab.
     */
    public final SingleEventLiveData<String> typeLiveData = new SingleEventLiveData<>();

    public IxtetiaPageViewModel dependencyHelper;

    /**
     * Copies the caller's entries into a new Bundle, so the fragment never holds the caller's
     * Bundle object. A null args gives the fragment empty arguments.
     */
    public static IxtetiaBookingHistoryFragment newInstance(@Nullable Bundle args) {
        Bundle arguments = new Bundle();
        if (args != null) {
            arguments.putAll(args);
        }
        IxtetiaBookingHistoryFragment fragment = new IxtetiaBookingHistoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, because observeBookings later reads its
        // repository.
        dependencyHelper = ((AppComponent) AppComponent.create()).menuViewModelFactory().create(IxtetiaPageViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ixtetia_booking_history, container, false);
        ButterKnife.bind(this, rootView);
        // The pager must be set up before the tabs, because setupTabLayout builds one tab per
        // adapter page and then indexes those tabs by position.
        setupViewPager();
        setupTabLayout();

        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        // For example, with four tabs "CONFIRMED" selects index 2 (last position 3 minus 1), and
        // with three tabs it selects index 1. "DONE" and "CANCEL" both go to history.
        typeLiveData.observe(getViewLifecycleOwner(), s -> {
            switch (s) {
                case "SCHEDULE":
                    selectFirstTab();
                    break;
                case "REQUESTED":
                    selectRequestedTab();
                    break;
                case "CONFIRMED":
                    selectSecondLastTab();
                    break;
                case "DONE":
                case "CANCEL":
                    selectLastTab();
                    break;
            }
        });

        return rootView;
    }

    /**
     * Selects the history tab, sets its sort to 1 and refreshes the tab before it if that page is
     * added. The casts rely on the page order built in setupViewPager: history last, a
     * IxtetiaRequestFragment just before it.
     */
    public void selectLastTab() {
        // mTabLayout is null until onCreateView binds it, so calling this earlier does nothing.
        if (mTabLayout != null) {
            int pos = getLastTabPosition();
            mTabLayout.getTabAt(pos).select();
            final IxtetiaHistoryFragment fragment = (IxtetiaHistoryFragment) pagerAdapter.getFragment(pos);
            fragment.getSortSelected().setValue(1);

            // getLastTabIndex is the page just before history; with four pages that is index 2,
            // the confirmed page. The isAdded check skips the refresh when that fragment is not
            // attached.
            final IxtetiaRequestFragment requestFragment = (IxtetiaRequestFragment) pagerAdapter.getFragment(getLastTabIndex());
            if (requestFragment.isAdded()) {
                requestFragment.refreshBookings(false, 0L);
            }
        }
    }

    /**
     * The tab before history is the confirmed page in both layouts: index 1 of 3, or index 2 of 4.
     */
    public void selectSecondLastTab() {
        if (mTabLayout != null) {
            mTabLayout.getTabAt(getLastTabIndex()).select();
        }
    }

    /**
     * Unlike selectLastTab, this leaves the sort unchanged. It resets the history page's status
     * filter to its history value and redraws the filter label.
     */
    public void refreshLastTab() {
        if (mTabLayout != null) {
            mTabLayout.getTabAt(getLastTabPosition()).select();
            final IxtetiaHistoryFragment fragment = (IxtetiaHistoryFragment) pagerAdapter.getFragment(getLastTabPosition());
            fragment.statusFilter = fragment.STATUS_HISTORY;
            fragment.refreshFilterLabel();
        }
    }

    /**
     * getRequestedTabIndex depends on the connection flag. For example, with the flag false and
     * four tabs, the last position is 3, the last index is 2 and the requested tab is 1.
     */
    public void selectRequestedTab() {
        if (mTabLayout != null) {
            mTabLayout.getTabAt(getRequestedTabIndex()).select();
        }
    }

    public void selectFirstTab() {
        if (mTabLayout != null) {
            mTabLayout.getTabAt(0).select();
        }
    }

    /**
     * Forwards to every child page, not only the selected one. Nothing happens before
     * setupViewPager has created the adapter.
     */
    @Override
    public void runWhenVisible() {
        if (pagerAdapter != null) {
            final List<BaseFragment> fragments = pagerAdapter.fragments;
            for (BaseFragment fragment : fragments) {
                fragment.runWhenVisible();
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // Without an activity the fragment is detached, so it returns before touching views or
        // string resources.
        if (getActivity() == null) return;

        if (pagerAdapter != null) {
            pagerAdapter.setPrimaryVisible(visible);
        }

        if (visible) {
            // reset activity title
            setProgressVisible(false);
            setToolbarTitle(getString(R.string.reservation_management));

            // Keeps the requested page in step with the connection flag. When the flag is true and
            // four pages exist, page 1 is removed; when it is false and three exist, a new
            // requested page is inserted at index 1. Re-setting the adapter and rerunning
            // setupTabLayout rebuilds the tabs and their custom views for the new count, and then
            // the first tab is selected.
            if (SybetixApplication.instance.isConnected && pagerAdapter.getCount() == 4) {
                pagerAdapter.fragments.remove(1);
                mViewPager.setAdapter(pagerAdapter);
                setupTabLayout();
                mTabLayout.getTabAt(0).select();
            } else if (!SybetixApplication.instance.isConnected && pagerAdapter.getCount() == 3) {
                Bundle requestedArguments = new Bundle();
                requestedArguments.putString("type", BookingStatus.REQUESTED.toString());
                IxtetiaRequestFragment requestedFragment = new IxtetiaRequestFragment();
                requestedFragment.setArguments(requestedArguments);
                pagerAdapter.fragments.add(1, requestedFragment);
                mViewPager.setAdapter(pagerAdapter);
                setupTabLayout();
                mTabLayout.getTabAt(0).select();
            }

            final String initialSettings = RemoteConfigManager.getInstance().getIxtetiaInitialSettings();
            // True only when the last tutorial step equals HAD_MENU and the remote setting is
            // anything other than "B".
            final boolean getStarted = TextUtils.equals(MainActivity.lastTutorialProcess, SalonSetupStep.HAD_MENU.toString()) && !"B".equals(initialSettings);
            if (getStarted && ParseUser.getCurrentUser() != null) {
                // launchWhenResumed defers observeBookings until the fragment is at least resumed.
                // It also needs a logged-in Parse user.
                LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(this::observeBookings);
            }
        }
    }


    /**
     * Runs as the coroutine body passed to launchWhenResumed. It only registers an observer and
     * returns null at once. The observer is tied to the view lifecycle, so results stop arriving
     * once the view is destroyed, and each call adds one more observer.
     */
    public Object observeBookings(CoroutineScope scope, Continuation c) {
        final RepositoryDependencies dependencies = dependencyHelper.getRepository();
        BindingAdapters.asLiveData(new IxtetiaPageFetcher(dependencies)).observe(getViewLifecycleOwner(), result -> handleResourceState((Resource) result));
        return null;
    }

    public void handleResourceState(Resource result) {
        // status ordinal 2 carries the page data, 1 carries an error
        switch (result.status.ordinal()) {
            case 2:
                final IxtetiaPageModel data = (IxtetiaPageModel) result.data;
                // A missing model or tutorial ends handling quietly. Statuses other than ordinals
                // 1 and 2 are ignored as well.
                if (data == null || data.getTutorial() == null) return;

                // The schedule setup screen opens only when getShowedSchedule returns 0. Its
                // extras mark the launch as coming from the tutorial and ask for the settings
                // pop-up.
                boolean showSchedule = data.getTutorial().getShowedSchedule() == 0;
                if (showSchedule) {
                    Intent intent = new Intent(requireContext(), CustomActivity.class);
                    intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.NAIL_LIST_SCHEDULE);
                    intent.putExtra("extra_from_tutorial_schedule", true);
                    intent.putExtra("extra_show_pop_up_schedule_setting", true);
                    startActivity(intent);
                }
                break;
            case 1:
                showError(result.exception);
                break;
        }
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    /**
     * Initialize the tab layout.
     */
    public final void setupTabLayout() {
        // setupWithViewPager makes one tab per page, so the titles follow the tab count: 3
        // without the request page, 4 with it. A longer array would make getTabAt return null.
        mTabLayout.setupWithViewPager(mViewPager);

        String[] titles;
        if (mTabLayout.getTabCount() == 3) {
            titles = new String[]{getString(R.string.label_tab_schedule), getString(R.string.reservation_confirmed), getString(R.string.label_history)};
        } else {
            titles = new String[]{
                    getString(R.string.label_tab_schedule),
                    getString(R.string.reservation_request),
                    getString(R.string.reservation_confirmed),
                    getString(R.string.label_history)
            };
        }
        for (int i = 0; i < titles.length; i++) {
            ReservationTabView reservationTabView = new ReservationTabView(getContext());
            reservationTabView.titleView.setText(titles[i]);
            mTabLayout.getTabAt(i).setCustomView(reservationTabView);
            // Only the first title view starts highlighted. Later highlight changes come from
            // tabSelectedListener.
            if (i == 0) {
                reservationTabView.setTitleSelected(true);
            }
        }

    }

    /**
     * Runs once the fragment is resumed. It builds a new adapter, so the previous page instances
     * are replaced rather than reused.
     */
    public void setupTabsInLifecycle() {
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed((scope, continuation) -> {
            setupViewPager();
            setupTabLayout();
            return null;
        });
    }

    public final void setupViewPager() {
        // Loading the font asset needs an attached activity; requireActivity throws otherwise.
        CalligraphyTypefaceSpan span = new CalligraphyTypefaceSpan(TypefaceUtils.load(requireActivity().getAssets(), "fonts/Poppins-Regular.ttf"));
        pagerAdapter = new PostPagerAdapter2(span, getChildFragmentManager(), null);

        Bundle bundle;
        if (getArguments() == null) {
            bundle = new Bundle();
        } else {
            bundle = getArguments();
        }

        // The schedule page gets a copy of this fragment's arguments, or an empty bundle when
        // there are none.
        Bundle tabArguments = new Bundle();
        if (bundle != null) {
            tabArguments.putAll(bundle);
        }
        IxtetiaBookingTabFragment bookingTabFragment = new IxtetiaBookingTabFragment();
        bookingTabFragment.setArguments(tabArguments);
        pagerAdapter.fragments.add(bookingTabFragment);

        // The requested page is added only when
        // AppPreferences.getBooleanOrFalse("IS_DIRECT_BOOKING") reports false. The resulting order
        // is schedule, [requested], confirmed, history: three or four pages.
        if (!AppPreferences.getBooleanOrFalse("IS_DIRECT_BOOKING")) {
            Bundle requestedArguments = new Bundle();
            requestedArguments.putString("type", BookingStatus.REQUESTED.toString());
            IxtetiaRequestFragment requestedFragment = new IxtetiaRequestFragment();
            requestedFragment.setArguments(requestedArguments);
            pagerAdapter.fragments.add(requestedFragment);
        }
        Bundle confirmedArguments = new Bundle();
        confirmedArguments.putString("type", BookingStatus.CONFIRMED.toString());
        IxtetiaRequestFragment confirmedFragment = new IxtetiaRequestFragment();
        confirmedFragment.setArguments(confirmedArguments);
        pagerAdapter.fragments.add(confirmedFragment);
        pagerAdapter.fragments.add(new IxtetiaHistoryFragment());
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps up to three pages on each side alive, so with four pages every page
        // stays created while the pager shows any one of them.
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * For example, four tabs give 3 - 1 = 2.
     */
    public final int getLastTabIndex() {
        return getLastTabPosition() - 1;
    }

    public final int getRequestedTabIndex() {
        if (SybetixApplication.instance.isConnected) {
            return getLastTabIndex();
        }
        return getLastTabIndex() - 1;
    }

    /**
     * Reads the tab count, so it is meaningful only after setupTabLayout has run; with no tabs it
     * returns -1.
     */
    public final int getLastTabPosition() {
        return mTabLayout.getTabCount() - 1;
    }

    /**
     * The badge goes on the tab before history. The cast relies on setupTabLayout having set a
     * ReservationTabView as that tab's custom view.
     */
    public void updateBadge(int count) {
        if (getActivity() == null) return;

        if (mTabLayout.getTabAt(getLastTabIndex()).getCustomView() != null) {
            final ReservationTabView reservationTabView = (ReservationTabView) mTabLayout.getTabAt(getLastTabIndex()).getCustomView();
            //noinspection ConstantConditions
            reservationTabView.setBadgeCount(count);
        }
    }

    /**
     * Handler for tab changes
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // Toggles the highlight on the tab's ReservationTabView. A tab without a custom view is
        // left alone.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                ((ReservationTabView) tab.getCustomView()).setTitleSelected(true);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                ((ReservationTabView) tab.getCustomView()).setTitleSelected(false);
            }
        }

        // Reselecting a tab scrolls list pages back to the top; other page types ignore it. The
        // adapter is read from the pager, so this follows whichever adapter onVisibilityChanged
        // last set.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (tab != null) {
                int pos = tab.getPosition();
                if (pos > -1) {
                    BaseFragment fragment = ((PostPagerAdapter2) mViewPager.getAdapter()).getFragment(pos);
                    if (fragment instanceof BaseListFragment) {
                        ((BaseListFragment) fragment).scrollToTop();
                    }
                }
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu, so only this screen's items are shown.
        menu.clear();
        inflater.inflate(R.menu.menu_ixtetia_booking_history, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the schedule list without the tutorial extras used in handleResourceState. The
        // return value still comes from the parent.
        if (item.getItemId() == R.id.menu_item_schedule) {
            Intent intent = new Intent(getMainActivity(), CustomActivity.class);
            intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.NAIL_LIST_SCHEDULE);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the progress indicator and sets the title only when the fragment is already active
        // and visible. Otherwise onVisibilityChanged does this when the fragment becomes visible.
        if (!isActiveAndVisible()) {
            return;
        }
        setProgressVisible(false);
        setToolbarTitle(getString(R.string.reservation_management));
    }
}
