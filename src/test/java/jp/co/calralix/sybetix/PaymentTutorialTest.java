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
 * configOptions.paymentTutorial = 1 on the user, after which the tab no longer offers it.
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
        assertTrue(notificationTab().showPaymentTutorial);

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
