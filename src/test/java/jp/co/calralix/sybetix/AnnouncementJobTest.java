package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.FunctionCallbackForwarderAnnouncements;
import app.ui.binding2.AnnouncementDetailBinding;
import app.ui.booking.LinkDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.Announcement;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An announcement is listed unseen, its HTML link page opens, and it is then listed as seen. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** The announcement of the id on page 1 of the list, fetched as AnnouncementListFragment.loadAnnouncements does. */
    private static Announcement listed(String id) {
        AtomicReference<Object> done = new AtomicReference<>();
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("page", 1);
        params.put("limit", 12);
        ParseCloud.callFunctionInBackground(ApiFunction.GetAnnouncementsList.toString(), params,
                new FunctionCallbackForwarderAnnouncements((FunctionCallback<ArrayList>) (list, e) -> done.set(e != null ? e : list)));
        Object answer = JobKit.await(done);
        assertTrue(String.valueOf(answer), answer instanceof ArrayList);
        for (Object a : (ArrayList<?>) answer) if (id.equals(((Announcement) a).getObjectId())) return (Announcement) a;
        return null;
    }

    @Test
    public void openedAnnouncementIsListedAsSeen() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        JSONObject row = JobKit.master("POST", "/classes/Announcement", "{\"isActive\":true,\"roles\":[\"CUSTOMER\"],\"title\":\"News\","
                + "\"publishedAt\":{\"__type\":\"Date\",\"iso\":\"" + java.time.Instant.now().minusSeconds(60) + "\"},"
                + "\"linkTo\":{\"type\":\"HTML_BODY\",\"location\":\"<p>Hello</p>\"}}");
        String id = row.getString("objectId");
        Announcement item = listed(id);
        assertNotNull(item);
        assertEquals(Boolean.FALSE, item.getHasSeen());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.ANNOUNCEMENT_DETAIL)
                .putExtra("EXTRA_KEY_LINK_TO", item.getLinkTo())
                .putExtra("EXTRA_OBJECT_ID", id);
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
        assertEquals(Boolean.TRUE, listed(id).getHasSeen());
    }
}
