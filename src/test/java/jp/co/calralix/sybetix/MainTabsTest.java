package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.chat.list.ChatListFragment;
import jp.co.calralix.sybetix.fragment.CustomerBookingHistoryFragment;
import app.home.HomeFragment2;
import app.ui.booking.AnnouncementListFragment;
import app.ui.booking.Host;
import app.ui.booking.MyCustomerPageHost;
import app.ui.booking.NotificationFragment;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.SplashActivity;
import jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity;
import jp.co.calralix.sybetix.fragment.HomeFragment;
import jp.co.calralix.sybetix.fragment.IxtetiaBookingHistoryFragment;
import jp.co.calralix.sybetix.fragment.IxtetiaTreamentDoneFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From SplashActivity each role reaches MainActivity, and each bottom tab opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static Intent routed(Activity from, Class<?> expected) throws Exception {
        Intent next = StartRunner.nextStarted(from, 20_000);
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Selects each tab as the tab bar does and checks that its fragment is the one shown. */
    private static void opensEveryTab(Intent intent, List<Class<?>> tabs) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(tabs.size(), main.tabLayout.getTabCount());
        for (int i = 0; i < tabs.size(); i++) {
            main.tabLayout.getTabAt(i).select();
            JobKit.idle(1000);
            Fragment shown = main.getTabFragment(i);
            assertEquals(i, main.viewPager.getCurrentItem());
            assertTrue(tabs.get(i).isInstance(shown));
            assertTrue(main.tabNames.get(i), shown.isResumed() && shown.isVisible());
        }
    }

    @Test
    public void nailArtistOpensEveryMainTab() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", JobKit.signUp("IXTETIA").getObjectId());
        ParseCloud.callFunction("createProfileForIxtetia", params);
        Intent main = routed(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        opensEveryTab(main, Arrays.asList(IxtetiaTreamentDoneFragment.class, HomeFragment.class, IxtetiaBookingHistoryFragment.class,
                ChatListFragment.class, NotificationFragment.class, Host.class));
    }

    @Test
    public void customerOpensEveryMainTabAfterAreaTutorial() throws Exception {
        JobKit.signUp("CUSTOMER");
        Intent next = routed(Robolectric.buildActivity(SplashActivity.class).setup().get(), TutorialChooseAreaActivity.class);
        opensEveryTab(routed(JobKit.chooseFirstArea(next), MainActivity.class), Arrays.asList(HomeFragment2.class, HomeFragment.class, CustomerBookingHistoryFragment.class,
                ChatListFragment.class, AnnouncementListFragment.class, MyCustomerPageHost.class));
    }
}
