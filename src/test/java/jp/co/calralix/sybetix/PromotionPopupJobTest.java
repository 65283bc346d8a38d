package jp.co.calralix.sybetix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.parse.ParseUser;

import app.util2.DialogQueueManager;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.SplashActivity;
import jp.co.calralix.sybetix.model.gson.DialogModel;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SplashActivity queues the nailist's information pop-up, not again once dismissed; a server
 * alert pop-up is shown after login once.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionPopupJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static PromotionPopup queuedAfterSplash(String id) {
        Robolectric.buildActivity(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        PromotionPopup found = null;
        for (long end = System.currentTimeMillis() + 8000; found == null && System.currentTimeMillis() < end; ) {
            JobKit.idle(100);
            for (PromotionPopup p : SybetixApplication.instance.promotionPopupStack.queue) if (id.equals(p.getObjectId())) found = p;
        }
        return found;
    }

    @Test
    public void popupIsQueuedUntilDismissed() throws Exception {
        JobKit.signUp("IXTETIA");
        JSONObject row = JobKit.master("POST", "/classes/InformationPopup",
                "{\"isActive\":true,\"roles\":[\"IXTETIA\"],\"priority\":1,\"bannerImage\":\"https://example.com/p.png\"}");
        String id = row.getString("objectId");
        try {
            PromotionPopup popup = queuedAfterSplash(id);
            assertNotNull(popup);
            popup.saveToSharePreference();
            SybetixApplication.instance.promotionPopupStack.queue.clear();
            assertFalse(queuedAfterSplash(id) != null);
        } finally {
            JobKit.master("PUT", "/classes/InformationPopup/" + id, "{\"isActive\":false}");
        }
    }

    @Test
    public void serverAlertIsShownOnceAfterLogin() throws Exception {
        JobKit.signUp("CUSTOMER");
        JSONObject row = JobKit.master("POST", "/classes/AlertPopup",
                "{\"isActive\":true,\"roles\":[\"CUSTOMER\"],\"message\":{\"jp\":\"j11 notice\",\"en\":\"j11 notice\"}}");
        String id = row.getString("objectId");
        try {
            Intent screen = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                    .putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.OTHER);
            Robolectric.buildActivity(CustomActivity.class, screen).setup();
            // What the login hooks (ListPostDetailActivity, CustomerDesignsActivity) do.
            DialogQueueManager popups = SybetixApplication.instance.activityTracker;
            popups.reset();
            popups.loadDialogs();
            for (long end = System.currentTimeMillis() + 20000; !popups.isLoaded && System.currentTimeMillis() < end; ) JobKit.idle(100);
            assertTrue(popups.isShowing);
            boolean queued = false;
            for (DialogModel model : popups.dialogQueue) queued |= model.getMessage() != null && "j11 notice".equals(model.getMessage().getText());
            assertTrue(queued);
            assertNotNull(JobKit.firstRow("AlertPopupShown", "{\"popup\":" + JobKit.ptr("AlertPopup", id) + "}"));
            popups.reset();
            popups.loadDialogs();
            for (long end = System.currentTimeMillis() + 20000; !popups.isLoaded && System.currentTimeMillis() < end; ) JobKit.idle(100);
            for (DialogModel model : popups.dialogQueue) assertFalse(model.getMessage() != null && "j11 notice".equals(model.getMessage().getText()));
        } finally {
            JobKit.master("PUT", "/classes/AlertPopup/" + id, "{\"isActive\":false}");
        }
    }
}
