package app.ui.booking;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.parse.ParseUser;

import app.parse.model.AppUser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

import jp.co.calralix.sybetix.activity.LoginActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: "forgot password" on the login screen opens the reset screen, which has the server mail a reset link. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static String outboxFor(String email) throws Exception {
        String where = URLEncoder.encode("{\"to\":\"" + email + "\"}", "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:1337/parse/classes/MailOutbox?where=" + where).openConnection();
        c.setRequestProperty("X-Parse-Application-Id", "sybetix-local");
        c.setRequestProperty("X-Parse-Master-Key", "sybetix-local-master");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void sendsResetMailForTypedEmail() throws Exception {
        String email = "r" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        ParseUser user = new AppUser();
        user.setUsername("reset" + UUID.randomUUID().toString().substring(0, 8));
        user.setPassword("reset-password");
        user.setEmail(email);
        user.put("role", "CUSTOMER");
        user.signUp();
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            outbox = outboxFor(email);
        }
        assertTrue(outbox, outbox.contains("parse-server"));
    }
}
