package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.parse.ParseUser;

import app.account.AppBaseActivity;
import app.ui.binding2.IxtetiaMyPageBinding;
import app.ui.booking.Host;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.IxtetiaDesignActivity;
import jp.co.calralix.sybetix.activity.IxtetiaMenuActivity;
import jp.co.calralix.sybetix.activity.IxtetiaSalonActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nailist's own page (Host, MainActivity's my-page tab) shows the server's page with her rating and review count, and its tiles open the designs, schedule, menus and salon. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobTest {
    /** Stands in for MainActivity's tab pager, which holds Host the same way. */
    public static class TabScreen extends AppBaseActivity {
        @Override public int getLayoutRes() { return R.layout.activity_default_container; }
        @Override public String getTitleText() { return ""; }
    }

    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void myPageShowsTheNailistAndItsTilesOpenTheirScreens() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        ParseUser customer = JobKit.signUp("CUSTOMER");
        // Her customer reviews a finished treatment (skills 5, service 4, price 3), as the review screen sends it.
        String booking = JobKit.booking(customer.getObjectId(), nailist.getObjectId(), "DONE", -1, "");
        JobKit.asUser(customer.getSessionToken(), "POST", "/functions/" + app.booking.data.ApiFunction.reviewIxtetiaV2, "{\"bookingId\":\"" + booking
                + "\",\"skillsRating\":5,\"serviceRating\":4,\"priceRating\":3,\"comment\":\"Lovely\",\"isPublic\":true}");
        // (her customer's sign-up signed her out)
        ParseUser.logIn(nailist.getUsername(), "job-password");
        TabScreen screen = Robolectric.buildActivity(TabScreen.class).setup().get();
        Host host = new Host();
        screen.addFragment(R.id.ll_container, host);
        TextView username = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            username = host.binding == null ? null : ((IxtetiaMyPageBinding) host.binding).tvUsername;
            if (username != null && nailist.getUsername().contentEquals(username.getText())) break;
        }
        assertEquals(nailist.getUsername(), username.getText().toString());
        // The page shows her rating and review count.
        IxtetiaMyPageBinding page = (IxtetiaMyPageBinding) host.binding;
        assertEquals(page.tvRating, JobKit.shownIn(screen.getWindow().getDecorView(), "4.0"));
        assertTrue(page.tvReviewCount.isShown());
        assertEquals("1", page.tvReviewCount.getText().toString());

        // Each tile, found by its word, opens its screen: the designs, the schedule, the menus and the salon info.
        int[] words = {R.string.title_design_list, R.string.title_schedule, R.string.label_menu_section, R.string.tab_page_salon};
        Class<?>[] screens = {IxtetiaDesignActivity.class, CustomActivity.class, IxtetiaMenuActivity.class, IxtetiaSalonActivity.class};
        Intent opened = null;
        for (int i = 0; i < words.length; i++) {
            JobKit.click(JobKit.shown(screen, screen.getString(words[i])));
            JobKit.idle(100);
            opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            if (i == 1) assertEquals(CustomActivity.ScreenType.NAIL_LIST_SCHEDULE, opened.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        }
        assertEquals(nailist.getObjectId(), opened.getStringExtra("extra_user_object_id"));
    }
}
