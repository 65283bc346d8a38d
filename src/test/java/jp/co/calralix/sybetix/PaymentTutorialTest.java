package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.activity.PaymentTutorialActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opening the payment tutorial stores configOptions.paymentTutorial = 1 on the user. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTutorialTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void openingTutorialMarksItSeen() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        Robolectric.buildActivity(PaymentTutorialActivity.class).setup();
        int seen = 0;
        long end = System.currentTimeMillis() + 15000;
        while (seen != 1 && System.currentTimeMillis() < end) {
            JobKit.idle(200);
            JSONObject options = JobKit.master("GET", "/users/" + user.getObjectId(), null).optJSONObject("configOptions");
            seen = options == null ? 0 : options.optInt("paymentTutorial");
        }
        assertEquals(1, seen);
    }
}
