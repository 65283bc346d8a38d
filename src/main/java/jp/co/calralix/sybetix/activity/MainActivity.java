package jp.co.calralix.sybetix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.fragment.HomeFragment;
import jp.co.calralix.sybetix.fragment.IxtetiaBookingHistoryFragment;
import jp.co.calralix.sybetix.fragment.IxtetiaTreamentDoneFragment;
import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity;
import jp.co.calralix.sybetix.view.on_boarding_screen.OnBoardingActivity;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.account.EmailPromptListener;
import app.account.MainBooleanCallback;
import app.account.MainConfigCallback;
import app.account.MainIntegerCallback;
import app.account.MainIntegerResultCallback;
import app.account.MainObjectCallback;
import app.account.MainUpdateCallback;
import app.account.ProfileGetCallback;
import app.booking.data.AccountType;
import app.booking.data.SalonSetupStep;
import app.booking.data.CloudApi;
import app.dialog.LoginChoiceDialog;
import app.event.ShareEventBus;
import app.chat.list.ChatListFragment;
import jp.co.calralix.sybetix.fragment.CustomerBookingHistoryFragment;
import app.home.HomeFragment2;
import app.ui.booking.AnnouncementListFragment;
import app.ui.booking.Host;
import app.ui.booking.MyCustomerPageHost;
import app.ui.booking.NotificationFragment;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.DesignRepository;
import p.a.b.a.promotion.PromotionPopupRepository;
import p.a.b.a.promotion.PromotionViewModel;
import p.a.b.a.promotion.PromotionViewModelFactory;

/**
 * Main screen: a tab host for the signed-in role. Customers (and guests) get home, the designs
 * feed, reservations, messages, announcements and their page; nailists get their completed
 * treatments, the designs feed, booking management (schedule, requests, confirmed, history),
 * messages, booking notifications and their page.
 * Information pop-ups queued at the start are shown here. Every tab fragment receives the
 * launching intent's extras as arguments ("extra_main_tab_name", "from_deep_link",
 * "sub_screen_list", ...) and opens deep-linked sub screens itself. Tab badges carry the booking
 * and notification counts.
 */
public class MainActivity extends AppBaseActivity {

    public static final String TAB_HOME = "TAB_HOME";
    public static final String TAB_POSTS = "TAB_POSTS";
    public static final String TAB_RESERVATION = "TAB_RESERVATION";
    public static final String TAB_MESSAGE = "TAB_MESSAGE";
    public static final String TAB_NOTIFICATION = "TAB_NOTIFICATION";
    public static final String TAB_PROFILE = "TAB_PROFILE";

    /** Preference holding when the session was last renewed (renewSession), in ms. */
    public static final String PREF_SESSION_RENEW_TIME = "main_session_renew_time";
    public static final long SESSION_RENEW_INTERVAL = 24L * 60L * 60L * 1000L;

    /** Nailist whose page the last opened post belongs to (set by PostDetailFragment). */
    public static String savedIxtetiaId;
    /** The signed-in nailist's tutorialProcess as last fetched. */
    public static String tutorialProcess;
    /** tutorialProcess before the last fetch. */
    public static String lastTutorialProcess;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public final ArrayList<String> tabNames = new ArrayList<>();
    public boolean isShowSearchTutorialNew = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    public boolean shouldShowHomeUp() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.main_tab_layout);
        viewPager = findViewById(R.id.main_view_pager);
        // The pager marks its current tab shown before the tab is attached; the tab hears it once its view exists.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == getTabFragment(viewPager.getCurrentItem())) f.setMenuVisibility(true);
            }
        }, false);
        setupTabs();
        openTabFromIntent(getIntent());

        ParseConfig.getInBackground(new MainConfigCallback(this));
        renewSessionIfDue();
        refreshAppState();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The tab fragments read the link from their arguments when they become visible.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getArguments() != null) {
                    fragment.getArguments().putAll(extras);
                }
            }
        }
        openTabFromIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchNotificationCounts();
        showQueuedPopup();
    }

    /** The next information pop-up that the start queued is shown once its timer runs out. */
    public void showQueuedPopup() {
        PromotionViewModel popups = new ViewModelProvider(this, new PromotionViewModelFactory(new PromotionPopupRepository())).get(PromotionViewModel.class);
        if (!popups.popupTimerFinishedLive.hasObservers()) {
            popups.popupTimerFinishedLive.observe(this, finished -> onPromotionFetched(popups.popPopup(), null));
        }
        popups.startPopupTimer();
    }

    /**
     * A guest's log-in link on a tab (ShareEventBus; AppBaseActivity registers this screen) opens
     * the log-in choice while this screen is started: login, the two registrations or close.
     */
    @Subscribe
    public void onEvent(ShareEventBus event) {
        if (!isStopped) {
            LoginChoiceDialog dialog = new LoginChoiceDialog();
            dialog.listener = new EmailPromptListener(this, AppBaseActivity::noopDialogClick);
            dialog.show(getSupportFragmentManager(), LoginChoiceDialog.class.getSimpleName());
        }
    }

    public final boolean isIxtetia() {
        ParseUser user = ParseUser.getCurrentUser();
        return user != null && AppUtils.getUserRole(user) == AccountType.Ixtetia;
    }

    public void setupTabs() {
        Bundle arguments = getIntent() != null && getIntent().getExtras() != null
                ? new Bundle(getIntent().getExtras()) : new Bundle();
        final ArrayList<Fragment> fragments = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();
        tabNames.clear();
        if (isIxtetia()) {
            addTab(fragments, titles, TAB_HOME, new IxtetiaTreamentDoneFragment(), R.string.label_history, arguments);
            addTab(fragments, titles, TAB_POSTS, new HomeFragment(), R.string.tab_page_design, arguments);
            addTab(fragments, titles, TAB_RESERVATION, IxtetiaBookingHistoryFragment.newInstance(null), R.string.main_tab_reservation, arguments);
            addTab(fragments, titles, TAB_MESSAGE, new ChatListFragment(), R.string.main_tab_message, arguments);
            addTab(fragments, titles, TAB_NOTIFICATION, new NotificationFragment(), R.string.main_tab_notification, arguments);
            addTab(fragments, titles, TAB_PROFILE, new Host(), R.string.main_tab_my_page, arguments);
        } else {
            addTab(fragments, titles, TAB_HOME, new HomeFragment2(), R.string.main_tab_home, arguments);
            addTab(fragments, titles, TAB_POSTS, new HomeFragment(), R.string.tab_page_design, arguments);
            addTab(fragments, titles, TAB_RESERVATION, new CustomerBookingHistoryFragment(), R.string.main_tab_reservation, arguments);
            addTab(fragments, titles, TAB_MESSAGE, new ChatListFragment(), R.string.main_tab_message, arguments);
            addTab(fragments, titles, TAB_NOTIFICATION, new AnnouncementListFragment(), R.string.main_tab_notification, arguments);
            addTab(fragments, titles, TAB_PROFILE, new MyCustomerPageHost(), R.string.main_tab_my_page, arguments);
        }
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    private void addTab(ArrayList<Fragment> fragments, ArrayList<String> titles, String name, Fragment fragment,
                        int titleRes, Bundle arguments) {
        fragment.setArguments(new Bundle(arguments));
        fragments.add(fragment);
        titles.add(getString(titleRes));
        tabNames.add(name);
    }

    /**
     * Picks the tab the intent asks for: "extra_main_tab_name", the reservation tab after a
     * treatment or a finished booking, else the home tab. A nailist page link
     * ("extra_user_object_id") is opened over this screen.
     */
    public void openTabFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String tabName = intent.getStringExtra("extra_main_tab_name");
        if (tabName == null && (intent.getBooleanExtra("extra_from_treament", false)
                || intent.getBooleanExtra("extra_move_to_history_tab", false)
                || intent.getBooleanExtra("extra_from_booking", false)
                || intent.getBooleanExtra("extra_from_change_date_booking", false))) {
            tabName = TAB_RESERVATION;
        }
        if (tabName != null && tabNames.contains(tabName)) {
            selectTab(tabNames.indexOf(tabName));
        }
        // A sub tab asked for by booking status ("extra_sub_tab_name") goes to the reservation screen.
        String subTab = intent.getStringExtra("extra_sub_tab_name");
        Fragment reservation = TAB_RESERVATION.equals(tabName) && subTab != null ? getTabFragment(tabNames.indexOf(TAB_RESERVATION)) : null;
        if (reservation instanceof CustomerBookingHistoryFragment) {
            ((CustomerBookingHistoryFragment) reservation).tabSelection.setValue(subTab);
        } else if (reservation instanceof IxtetiaBookingHistoryFragment) {
            ((IxtetiaBookingHistoryFragment) reservation).typeLiveData.setValue(subTab);
        }
        String userObjectId = intent.getStringExtra("extra_user_object_id");
        if (!TextUtils.isEmpty(userObjectId) && !intent.getBooleanExtra("extra_from_notification", false)) {
            intent.removeExtra("extra_user_object_id");
            int tabIndex = intent.getIntExtra("extra_tab_index", 0);
            IxtetiaPageNewActivity.startWithTab(this, userObjectId, tabIndex, null);
        }
    }

    public void selectTab(int index) {
        if (tabLayout != null && index >= 0 && index < tabLayout.getTabCount()) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * Switches to the reservation tab and its sub tab of that index; -1 leaves the reservation
     * screen's own selection.
     */
    public void openBookingTab(boolean refresh, int subTabIndex) {
        int index = tabNames.indexOf(TAB_RESERVATION);
        if (index < 0) {
            return;
        }
        Fragment fragment = getTabFragment(index);
        TabLayout subTabs = fragment instanceof CustomerBookingHistoryFragment ? ((CustomerBookingHistoryFragment) fragment).mTabLayout
                : fragment instanceof IxtetiaBookingHistoryFragment ? ((IxtetiaBookingHistoryFragment) fragment).mTabLayout : null;
        if (subTabs != null && subTabIndex >= 0 && subTabIndex < subTabs.getTabCount()) {
            subTabs.getTabAt(subTabIndex).select();
        }
        selectTab(index);
        if (refresh) {
            refreshAppState();
        }
    }

    @Nullable
    public Fragment getTabFragment(int index) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return null;
        }
        Fragment attached = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + index);
        return attached != null ? attached : ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(index);
    }

    /** Reloads the counts the tabs show: bookings (per role) and notifications. */
    public void refreshAppState() {
        if (ParseUser.getCurrentUser() == null) {
            return;
        }
        if (isIxtetia()) {
            fetchIxtetiaSalonInfo();
            CloudApi.countRequestBooking(new MainIntegerCallback(this));
            CloudApi.getSoldaDexStatus(new MainBooleanCallback(this));
        } else {
            fetchCustomerStatus();
        }
        fetchNotificationCounts();
    }

    /** Re-fetches the signed-in nailist, for the tutorial step and salon state. */
    public void fetchIxtetiaSalonInfo() {
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            user.fetchInBackground(new MainObjectCallback(this));
        }
    }

    /** Re-fetches the signed-in customer and the count of confirmed bookings. */
    public void fetchCustomerStatus() {
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            user.fetchInBackground(new ProfileGetCallback(this));
            CloudApi.countConfirmedForCustomer(new MainIntegerResultCallback(this));
        }
    }

    /** Unread badges of the user (countNumBadgeByUserV2), summed onto the notification tab. */
    public void fetchNotificationCounts() {
        if (ParseUser.getCurrentUser() == null) {
            return;
        }
        CloudApi.countBadgeByUser(null, task -> {
            if (!task.isFaulted() && task.getResult() instanceof Map) {
                int total = 0;
                for (Object value : ((Map<?, ?>) task.getResult()).values()) {
                    if (value instanceof Number) {
                        total += ((Number) value).intValue();
                    }
                }
                setTabBadge(TAB_NOTIFICATION, total);
            }
            return null;
        });
    }

    public void updateNotificationBadge() {
        fetchNotificationCounts();
    }

    /** The notification list was read: its tab badge goes away until the next count. */
    public void updateNotificationTab() {
        setTabBadge(TAB_NOTIFICATION, 0);
    }

    public void updateBookingTabBadge(int count) {
        setTabBadge(TAB_RESERVATION, count);
    }

    public void setTabBadge(String tabName, int count) {
        int index = tabNames.indexOf(tabName);
        TabLayout.Tab tab = index < 0 || tabLayout == null ? null : tabLayout.getTabAt(index);
        if (tab == null) {
            return;
        }
        if (count > 0) {
            tab.getOrCreateBadge().setNumber(count);
        } else {
            tab.removeBadge();
        }
    }

    /** Shows or hides the main toolbar (the my-page tab asks for it when it comes into view). */
    public void setToolbarVisible(boolean visible) {
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setSearchToolbarVisible(boolean visible) {
        View searchBar = findViewById(R.id.main_search_toolbar);
        if (searchBar != null) {
            searchBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** After a log-out: back to the onboarding screen in a fresh task. */
    public void onLogout() {
        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // --- results of the calls above (through the app.account Main*Callback classes) ---------

    public void onVersionCheck(ParseConfig config, ParseException e) {
        onRemoteConfigFetched(config, e);
    }

    public static void onRemoteConfigFetched(ParseConfig config, ParseException e) {
        DesignRepository.applyRemoteConfig(config, e);
    }

    /** Nailist: whether direct booking (SoldaDex) is on. */
    public void onIxtetiaCheckResult(Boolean enabled, ParseException e) {
        if (e == null && enabled != null) {
            SybetixApplication.instance.isConnected = enabled;
        }
    }

    /** Nailist: number of booking requests waiting, on the reservation tab. */
    public void onBookingCountChanged(Integer count, ParseException e) {
        if (e == null && count != null) {
            updateBookingTabBadge(count);
        }
    }

    /** Customer: number of confirmed bookings, on the reservation tab. */
    public void onCustomerBookingCount(Integer count, ParseException e) {
        if (e == null && count != null) {
            updateBookingTabBadge(count);
        }
    }

    /**
     * Keeps the nailist's set-up step; a nailist who has not finished the initial settings (before
     * SALON_PROFILE; no step counts as INITIAL, as the wizard reads it) is sent to the wizard, which
     * finishes back onto this screen.
     */
    public void onTutorialProcessFetched(ParseObject user, ParseException e) {
        if (e == null && user != null) {
            lastTutorialProcess = tutorialProcess;
            tutorialProcess = user.getString("tutorialProcess");
            if (isIxtetia() && AppUtils.tutorialStepIndex(tutorialProcess == null ? SalonSetupStep.INITIAL.toString() : tutorialProcess)
                    < AppUtils.tutorialStepIndex(SalonSetupStep.SALON_PROFILE.toString())) {
                startActivity(new Intent(this, IxtetiaUpdateInfoActivity.class));
            }
        }
    }

    public void onUserFetched(ParseObject user, ParseException e) {
        if (e != null) {
            handleError(e, false, null);
        }
    }

    public void renewSessionIfDue() {
        long now = System.currentTimeMillis();
        if (ParseUser.getCurrentUser() != null
                && now - AppPreferences.getLong2(PREF_SESSION_RENEW_TIME, 0L) > SESSION_RENEW_INTERVAL) {
            CloudApi.renewSession(new MainUpdateCallback(now));
        }
    }

    public static void saveSessionRenewTime(long timestamp, Boolean renewed, ParseException e) {
        if (e == null && Boolean.TRUE.equals(renewed)) {
            AppPreferences.putLong2(PREF_SESSION_RENEW_TIME, timestamp);
        }
    }

    /**
     * Checks whether the signed-in nailist can currently be booked (CheckIxtetiaCanBookV3, with a
     * deep check when asked) and says so on rootView when not.
     */
    public static void checkBookingAvailability(Context context, View rootView, boolean deepCheck) {
        ParseUser user = ParseUser.getCurrentUser();
        if (context == null || rootView == null || user == null) {
            return;
        }
        CloudApi.checkIxtetiaCanBook(user.getObjectId(), deepCheck, (HashMap<String, Object> response, ParseException e) -> {
            if (e == null && response != null && Boolean.FALSE.equals(response.get("isAvailable"))) {
                Snackbar.make(rootView, R.string.main_booking_unavailable, Snackbar.LENGTH_LONG).show();
            }
        });
    }
}
