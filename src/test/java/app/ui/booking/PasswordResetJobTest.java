package app.ui.booking;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.parse.ParseUser;

import java.net.URLEncoder;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.LoginActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Forgot password" on the login screen opens the reset screen, which has the server mail a reset link. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static String outboxFor(String email) throws Exception {
        String where = URLEncoder.encode("{\"to\":\"" + email + "\"}", "UTF-8");
        return JobKit.master("GET", "/classes/MailOutbox?where=" + where, null).toString();
    }

    @Test
    public void sendsResetMailForTypedEmail() throws Exception {
        String email = JobKit.signUp("CUSTOMER").getEmail();
        ParseUser.logOut();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_login_forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ResetPasswordFragment<?> reset = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ResetPasswordFragment) reset = (ResetPasswordFragment<?>) f;
        }
        assertNotNull(reset);
        reset.getEmailInput().setText(email);
        reset.getResetButton().performClick();
        String outbox = "";
        for (int i = 0; i < 100 && !outbox.contains(email); i++) {
            JobKit.idle(100);
            outbox = outboxFor(email);
        }
        assertTrue(outbox, outbox.contains("parse-server"));
    }
}
