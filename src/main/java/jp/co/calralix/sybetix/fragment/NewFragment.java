/*
 * Hosts a four-page tab screen (announcements, chat list and two notification lists) in a
 * ViewPager paired with a TabLayout, and chooses which tab opens first. The factory methods pack
 * flags into the arguments Bundle, onCreate copies them into fields, onCreateView builds the child
 * pages with their own arguments and custom tab views, and onViewCreated selects the starting tab.
 * Every tab index is counted back from the last tab, so the order in which pages are added in
 * onCreateView decides what each index getter returns. Other code can switch tabs by posting a
 * string key to tabSelectionEvent while the view exists.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import jp.co.calralix.sybetix.model.gson.LinkTo;
import jp.sybetix.app.android.R;

import app.core.livedata.SingleEventLiveData;
import app.ui.booking.AnnouncementListFragment;
import app.ui.booking.BaseFragment;
import app.ui.booking.BaseListFragment;
import app.ui.booking.NotificationFragment;
import app.ui.booking.NotificationFragment2;
import app.booking.data.AnalyticsEvent;
import app.booking.data.NotificationType;
import app.booking.data.NotificationKind;
import app.util2.AnalyticsTracker;
import app.chat.list.ChatListFragment;
import app.ui.list.PostPagerAdapter2;
import app.ui.decoration.NotificationTabView;

public class NewFragment extends BaseFragment {
    /**
     * These keys are read back in onCreate, and the same names are reused for the child pages'
     * arguments.
     */
    private static final String KEY_FOCUS_ON_MESSAGE_TAB = "extra_focus_on_message_tab";
    private static final String KEY_FROM_NOTIFICATION = "extra_from_notification";
    private static final String KEY_MENTION_TYPE = "extra_mention_type";
    /**
     * Posting "ANNOUNCEMENT", "MESSAGES", "BOOKING" or "ACTIVITY" selects that tab; any other key
     * is ignored. It is observed with the view lifecycle owner, so values only reach the tabs
     * while the view exists.
     */
    public final SingleEventLiveData<String> tabSelectionEvent = new SingleEventLiveData<>();

    /**
     * Copies every entry of the given Bundle into a fresh one. A null bundle leaves the arguments
     * empty, so onCreate reads both flags as false and mentionType as null.
     */
    public static NewFragment newInstance(@Nullable Bundle bundle) {
        final Bundle args = new Bundle();
        if (bundle != null) {
            args.putAll(bundle);
        }
        final NewFragment fragment = new NewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * linkTo is stored under the literal "extra_linkto" key that onCreateView reads back. A null
     * linkTo is stored as null.
     */
    public static NewFragment newInstanceWithExtras(boolean focusOnMessageTab, boolean fromNotification, String mentionType, @Nullable LinkTo linkTo) {
        final Bundle arg = new Bundle();
        arg.putBoolean(KEY_FOCUS_ON_MESSAGE_TAB, focusOnMessageTab);
        arg.putBoolean(KEY_FROM_NOTIFICATION, fromNotification);
        arg.putString(KEY_MENTION_TYPE, mentionType);
        arg.putSerializable("extra_linkto", linkTo);
        final NewFragment fragment = new NewFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public PostPagerAdapter2 pagerAdapter;
    public View rootView;
    /**
     * Handed to the booking page as its scrollObjectId while the view is built, so it only takes
     * effect if assigned before onCreateView.
     */
    public String searchQuery;
    /**
     * Kept as a field so onVisibilityChanged can reach this page's menu.
     */
    public ChatListFragment activityFragment;
    /**
     * These three are filled from the arguments in onCreate, before onCreateView uses them for the
     * child pages.
     */
    public boolean focusOnMessageTab;
    public boolean fromNotification;
    public String mentionType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new, container, false);
        ButterKnife.bind(this, rootView);

        // Pages are appended to the adapter's fragments list, and that order is the tab order:
        // announcements 0, chat 1, booking 2, activity 3.
        pagerAdapter = new PostPagerAdapter2(null, getChildFragmentManager(), null);

        // Without arguments an empty Bundle stands in, so the later getSerializable lookup gives
        // null rather than failing.
        final Bundle args;
        if (getArguments() == null) {
            args = new Bundle();
        } else {
            args = getArguments();
        }

        // The announcement page gets a copy of all of this fragment's arguments, flags and linkTo
        // included.
        final Bundle announcementArgs = new Bundle();
        if (args != null) {
            announcementArgs.putAll(args);
        }
        final AnnouncementListFragment announcementFragment = new AnnouncementListFragment();
        announcementFragment.setArguments(announcementArgs);
        pagerAdapter.fragments.add(announcementFragment);

        activityFragment = new ChatListFragment();
        pagerAdapter.fragments.add(activityFragment);

        // The booking page only receives fromNotification and the scroll target.
        final NotificationFragment notificationFragment = new NotificationFragment();
        final Bundle notificationArgs = new Bundle();
        notificationArgs.putBoolean(KEY_FROM_NOTIFICATION, fromNotification);
        notificationFragment.setArguments(notificationArgs);
        notificationFragment.scrollObjectId = searchQuery;
        pagerAdapter.fragments.add(notificationFragment);

        // linkTo and mentionType are forwarded only to the activity page.
        final LinkTo linkTo = (LinkTo) args.getSerializable("extra_linkto");
        final NotificationFragment2 notificationFragment2 = new NotificationFragment2();
        final Bundle notificationArgs2 = new Bundle();
        notificationArgs2.putBoolean(KEY_FROM_NOTIFICATION, fromNotification);
        notificationArgs2.putString(KEY_MENTION_TYPE, mentionType);
        notificationArgs2.putSerializable("extra_linkto", linkTo);
        notificationFragment2.setArguments(notificationArgs2);
        pagerAdapter.fragments.add(notificationFragment2);

        mViewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every page alive from any position, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);

        mTabLayout.addOnTabSelectedListener(tabListener);

        final String[] tabTitles = {
                getString(R.string.title_announcement),
                getString(R.string.title_message),
                getString(R.string.title_booking),
                getString(R.string.title_activity)
        };

        // setupWithViewPager rebuilds the tabs from the pager, so the custom views below must be
        // attached after it or they would be dropped. The loop needs a tab for each of the four
        // titles, since setCustomView is called on getTabAt(i) without a null check.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < tabTitles.length; i++) {
            final NotificationTabView tabView = new NotificationTabView(getContext());
            final String tabTitle = tabTitles[i];
            tabView.titleView.setText(tabTitle);

            // The listener skips tabs that have no custom view yet, so the first tab's title is
            // marked selected here by hand.
            if (i == 0) {
                tabView.setTitleSelected(true);
            }
            //noinspection ConstantConditions
            mTabLayout.getTabAt(i).setCustomView(tabView);
        }

        tabSelectionEvent.observe(getViewLifecycleOwner(), key -> {
            // The key is mapped to an ordinal and then to a getter, so an unknown key leaves -1
            // and matches no case. The string switch needs a non-null key.
            int index = -1;

            switch (key) {
                case "ANNOUNCEMENT":
                    index = 0;
                    break;
                case "MESSAGES":
                    index = 1;
                    break;
                case "BOOKING":
                    index = 2;
                    break;
                case "ACTIVITY":
                    index = 3;
                    break;
            }

            switch (index) {
                case 0:
                    selectTab(getAnnouncementTabIndex());
                    break;
                case 1:
                    selectTab(getMessagesTabIndex());
                    break;
                case 2:
                    selectTab(getBookingTabIndex());
                    break;
                case 3:
                    selectTab(getActivityTabIndex());
                    break;
            }
        });

        return rootView;
    }

    @Override
    public void runWhenVisible() {
        if (pagerAdapter != null) {
            for (BaseFragment fragment : pagerAdapter.fragments) {
                fragment.runWhenVisible();
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        if (pagerAdapter != null) {
            pagerAdapter.setPrimaryVisible(visible);

            if (!visible) {
                activityFragment.setMenuVisibility(false);
            }
        }
    }

    /**
     * All four getters chain down to the tab count: with 4 tabs, activity is 3, booking 2,
     * messages 1 and announcement 0.
     */
    public int getAnnouncementTabIndex() {
        return getMessagesTabIndex() - 1;
    }

    public int getMessagesTabIndex() {
        return getBookingTabIndex() - 1;
    }

    public int getBookingTabIndex() {
        return getActivityTabIndex() - 1;
    }

    public int getActivityTabIndex() {
        return mTabLayout.getTabCount() - 1;
    }

    /**
     * Does nothing before the tab layout is bound. A position that matches none of the four
     * indices, such as 5, is ignored.
     */
    public void selectTab(int position) {
        if (mTabLayout == null) {
            return;
        }

        if (position == getMessagesTabIndex()) {
            Objects.requireNonNull(mTabLayout.getTabAt(getMessagesTabIndex())).select();
        } else if (position == getBookingTabIndex()) {
            Objects.requireNonNull(mTabLayout.getTabAt(getBookingTabIndex())).select();
        } else if (position == getActivityTabIndex()) {
            Objects.requireNonNull(mTabLayout.getTabAt(getActivityTabIndex())).select();
        } else if(position == getAnnouncementTabIndex()){
            Objects.requireNonNull(mTabLayout.getTabAt(getAnnouncementTabIndex())).select();
        }
    }

    /**
     * Selecting the booking or activity tab logs an analytics event; selection and unselection
     * toggle the title style of the tab's custom view.
     */
    public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab != null) {
                if (tab.getPosition() == getBookingTabIndex()) {
                    AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.ViewTimelineBooking);
                } else if (tab.getPosition() == getActivityTabIndex()) {
                    AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.ViewTimelineActivity);
                }

                tab.getPosition();
                if (tab.getCustomView() != null) {
                    ((NotificationTabView) tab.getCustomView()).setTitleSelected(true);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab != null) {
                if (tab.getCustomView() != null) {
                    ((NotificationTabView) tab.getCustomView()).setTitleSelected(false);
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (tab != null) {
                final int position = tab.getPosition();
                if (position > -1) {
                    PostPagerAdapter2 adapter = (PostPagerAdapter2) mViewPager.getAdapter();
                    final BaseFragment fragment = adapter.getFragment(position);
                    if (fragment instanceof BaseListFragment) {
                        ((BaseListFragment) fragment).scrollToTop();
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        focusOnMessageTab = getArguments().getBoolean(KEY_FOCUS_ON_MESSAGE_TAB);
        fromNotification = getArguments().getBoolean(KEY_FROM_NOTIFICATION);
        mentionType = getArguments().getString(KEY_MENTION_TYPE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (fromNotification) {
            if (TextUtils.equals(mentionType, "LIKE")
                    || TextUtils.equals(mentionType, "FOLLOWING")
                    || TextUtils.equals(mentionType, "TAGGED_USER")
                    || TextUtils.equals(mentionType, NotificationKind.CB_MENU_UPDATED.toString())
                    || TextUtils.equals(mentionType, NotificationType.BookmarkPost.toString())) {
                Objects.requireNonNull(mTabLayout.getTabAt(getActivityTabIndex())).select();
            } else if (TextUtils.equals(mentionType, "ANNOUNCEMENT")) {
                Objects.requireNonNull(mTabLayout.getTabAt(getAnnouncementTabIndex())).select();
            } else {
                Objects.requireNonNull(mTabLayout.getTabAt(getBookingTabIndex())).select();
            }
        } else if (focusOnMessageTab) {
            Objects.requireNonNull(mTabLayout.getTabAt(getMessagesTabIndex())).select();
        } else {
            Objects.requireNonNull(mTabLayout.getTabAt(getAnnouncementTabIndex())).select();
        }
    }
}
