package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.parse.ParseUser;

import app.ui.binding2.AnnouncementDetailBinding;
import app.ui.booking.AnnouncementListFragment;
import app.ui.booking.LinkDetailFragment;

import java.util.ArrayList;
import java.util.List;


import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The customer's notification tab lists announcements newest first; a tapped one opens its HTML page and is marked seen. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static String announcement(String title, int secondsAgo) throws Exception {
        return JobKit.master("POST", "/classes/Announcement", "{\"isActive\":true,\"roles\":[\"CUSTOMER\"],\"title\":\"" + title + "\","
                + "\"publishedAt\":{\"__type\":\"Date\",\"iso\":\"" + java.time.Instant.now().minusSeconds(secondsAgo) + "\"},"
                + "\"linkTo\":{\"type\":\"HTML_BODY\",\"location\":\"<p>" + title + "</p>\"}}").getString("objectId");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void tappedAnnouncementOpensAndIsMarkedSeen() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        String older = announcement("Older news", 120);
        String id = announcement("News", 60);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab, where its slide ends (the slide is animated only where the screen is drawn).
        main.viewPager.setCurrentItem(main.tabNames.indexOf(MainActivity.TAB_NOTIFICATION), false);
        AnnouncementListFragment list = (AnnouncementListFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_NOTIFICATION));
        for (long end = System.currentTimeMillis() + 20000; list.items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(id, list.items.get(0).getObjectId());
        assertEquals(older, list.items.get(1).getObjectId());
        assertEquals(Boolean.FALSE, list.items.get(0).getHasSeen());

        JobKit.idle(300);
        // A finger on the newest row.
        JobKit.touch(list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull("the row's touch opens nothing", open);
        assertEquals(CustomActivity.ScreenType.ANNOUNCEMENT_DETAIL, open.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        assertEquals(id, open.getStringExtra("EXTRA_OBJECT_ID"));
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, open).setup().get();
        WebView web = ((AnnouncementDetailBinding) ((LinkDetailFragment) activity.currentFragment).binding).webView;
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL() != null || shadowOf(web).getLastLoadData() != null);
        // The page load finishes (the WebView host's part), which marks the announcement seen.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        JSONObject seen = null;
        for (long end = System.currentTimeMillis() + 20000; seen == null && System.currentTimeMillis() < end; ) {
            JobKit.idle(100);
            seen = JobKit.firstRow("AnnouncementSeen", "{\"announcementId\":\"" + id + "\",\"user\":" + JobKit.ptr("_User", user.getObjectId()) + "}");
        }
        assertNotNull(seen);
    }

    @Test
    public void deepLinkToTheTabOpensItsPageOnlyOnce() throws Exception {
        JobKit.signUp("CUSTOMER");
        // As a link to a page of the notification tab opens the main screen.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("from_deep_link", true).putExtra("extra_main_tab_name", MainActivity.TAB_NOTIFICATION)
                .putStringArrayListExtra("sub_screen_list", new ArrayList<>(List.of("announcement")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        JobKit.idle(800);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull("the link opens nothing", open);
        assertNotNull(open.getStringExtra("extra_link_location"));
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // The user goes to the home tab and back to the notification tab: the page doesn't open again.
        main.selectTab(main.tabNames.indexOf(MainActivity.TAB_HOME));
        JobKit.idle(300);
        main.selectTab(main.tabNames.indexOf(MainActivity.TAB_NOTIFICATION));
        JobKit.idle(800);
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(next.getStringExtra("extra_link_location"));
        }
    }
}
