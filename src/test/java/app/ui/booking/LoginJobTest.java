package app.ui.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with user name or email + password through the login screen's own attemptLogin(). */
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
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) JobKit.idle(100);
        assertTrue(activity.isFinishing());
        return ParseUser.getCurrentUser().getUsername();
    }

    /** A new customer, logged out again; returns {user name, email}. */
    private static String[] signUpAndLogOut() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        String[] names = {user.getUsername(), user.getEmail()};
        ParseUser.logOut();
        return names;
    }

    @Test
    public void logsInWithUserNameAndPassword() throws Exception {
        String name = signUpAndLogOut()[0];
        assertEquals(name, loginThroughScreen(name, "job-password"));
    }

    @Test
    public void logsInWithEmailAndPassword() throws Exception {
        String[] names = signUpAndLogOut();
        assertEquals(names[0], loginThroughScreen(names[1], "job-password"));
    }
}
