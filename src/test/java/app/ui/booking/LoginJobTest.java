package app.ui.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.parse.ParseUser;

import app.parse.model.AppUser;

import java.time.Duration;
import java.util.UUID;

import jp.co.calralix.sybetix.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: log in with user name or email + password through the login screen's own attemptLogin(). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static String loginThroughScreen(String typedName, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AbstractLoginFragment<?> fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AbstractLoginFragment) fragment = (AbstractLoginFragment<?>) f;
        }
        fragment.getUsernameInput().setText(typedName);
        fragment.getPasswordInput().setText(password);
        fragment.attemptLogin();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        return ParseUser.getCurrentUser().getUsername();
    }

    private static String signUpAndLogOut(String email) throws Exception {
        ParseUser user = new AppUser();
        String name = "login" + UUID.randomUUID().toString().substring(0, 8);
        user.setUsername(name);
        user.setPassword("login-password");
        if (email != null) user.setEmail(email);
        user.put("role", "CUSTOMER");
        user.signUp();
        ParseUser.logOut();
        return name;
    }

    @Test
    public void logsInWithUserNameAndPassword() throws Exception {
        String name = signUpAndLogOut(null);
        assertEquals(name, loginThroughScreen(name, "login-password"));
    }

    @Test
    public void logsInWithEmailAndPassword() throws Exception {
        String email = "l" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        String name = signUpAndLogOut(email);
        assertEquals(name, loginThroughScreen(email, "login-password"));
    }
}
