package jp.co.calralix.sybetix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.parse.ParseUser;

import app.util2.DialogQueueManager;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.SplashActivity;
import jp.co.calralix.sybetix.fragment.dialog.RewardNalistPopupDialogFragment;
import jp.co.calralix.sybetix.model.gson.DialogModel;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * The nailist's information pop-ups that SplashActivity queues are shown on the main screen; one
 * dismissed with OK is not queued again. A server alert pop-up is shown after login once.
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

    private static String popup(int priority) throws Exception {
        return JobKit.master("POST", "/classes/InformationPopup",
                "{\"isActive\":true,\"roles\":[\"IXTETIA\"],\"priority\":" + priority + ",\"bannerImage\":\"http://127.0.0.1:1337/images/p.png\"}").getString("objectId");
    }

    @Test
    public void queuedPopupIsShownOnTheMainScreenUntilDismissed() throws Exception {
        JobKit.signUpNailist();
        String first = popup(1);
        String second = popup(2);
        try {
            assertNotNull(queuedAfterSplash(first));
            assertNotNull(queuedAfterSplash(second));
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
            MainActivity main = controller.get();
            // The pop-up is caught as it is shown.
            AtomicReference<RewardNalistPopupDialogFragment> shown = new AtomicReference<>();
            main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                    if (f instanceof RewardNalistPopupDialogFragment && RewardNalistPopupDialogFragment.class.getSimpleName().equals(f.getTag())) {
                        shown.compareAndSet(null, (RewardNalistPopupDialogFragment) f);
                    }
                }
            }, false);
            controller.start().postCreate(null).resume().visible();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8)); // the pop-up timer
            assertNotNull(shown.get());
            String id = shown.get().promotionPopup.getObjectId();
            assertTrue(id.equals(first) || id.equals(second));
            // Once its banner has loaded the pop-up shows it across the dialog, and its OK, no longer its spinner.
            for (long end = System.currentTimeMillis() + 20000; !shown.get().mBtOk.isShown() && System.currentTimeMillis() < end; ) JobKit.idle(100);
            assertTrue(shown.get().mImgPromotion.getWidth() > main.getWindow().getDecorView().getWidth() / 2);
            assertFalse(shown.get().mTintedProgressBar.isShown());
            JobKit.click(shown.get().mBtOk);
            SybetixApplication.instance.promotionPopupStack.queue.clear();
            assertNull(queuedAfterSplash(id));
            assertNotNull(queuedAfterSplash(id.equals(first) ? second : first));
        } finally {
            JobKit.master("PUT", "/classes/InformationPopup/" + first, "{\"isActive\":false}");
            JobKit.master("PUT", "/classes/InformationPopup/" + second, "{\"isActive\":false}");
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
