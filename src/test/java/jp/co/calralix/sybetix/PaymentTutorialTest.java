package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.parse.ParseUser;

import app.ui.booking.NotificationFragment;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.PaymentTutorialActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A new nailist's notification tab has the payment tutorial still due; opening the tutorial stores
 * configOptions.paymentTutorial = 1 on the user, after which the tab no longer offers it. The tutorial dialog's pages
 * turn on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTutorialTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** The notification tab once it has read the user's configOptions. */
    private static NotificationFragment notificationTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(main.tabNames.indexOf(MainActivity.TAB_NOTIFICATION));
        NotificationFragment tab = (NotificationFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_NOTIFICATION));
        for (long end = System.currentTimeMillis() + 20000; tab.configOptions == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        return tab;
    }

    @Test
    public void openingTutorialMarksItSeen() throws Exception {
        ParseUser user = JobKit.signUpNailist();
        NotificationFragment tab = notificationTab();
        assertTrue(tab.showPaymentTutorial);

        // The tutorial dialog as the tab shows it: a tap on the shown page turns it, up to the last page.
        app.tutorial.checkout.PaymentTutorialDialog dialog = new app.tutorial.checkout.PaymentTutorialDialog(tab::markPaymentTutorialSeen);
        dialog.show(tab.requireActivity().getSupportFragmentManager(), "PaymentTutorialDialog");
        for (int page = 0; page < 3; page++) {
            JobKit.idle(300);
            android.view.View shown = dialog.getChildFragmentManager().findFragmentByTag("f" + page).requireView();
            assertTrue(shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            float x = at[0] + shown.getWidth() / 2f, y = at[1] + shown.getHeight() / 2f;
            long now = android.os.SystemClock.uptimeMillis();
            dialog.getDialog().getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            dialog.getDialog().getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            JobKit.idle(300);
            assertEquals(page + 1, dialog.binding.viewPager.getCurrentItem());
        }
        dialog.dismiss();

        Robolectric.buildActivity(PaymentTutorialActivity.class).setup();
        int seen = 0;
        long end = System.currentTimeMillis() + 15000;
        while (seen != 1 && System.currentTimeMillis() < end) {
            JobKit.idle(200);
            JSONObject options = JobKit.master("GET", "/users/" + user.getObjectId(), null).optJSONObject("configOptions");
            seen = options == null ? 0 : options.optInt("paymentTutorial");
        }
        assertEquals(1, seen);
        assertFalse(notificationTab().showPaymentTutorial);
    }
}
