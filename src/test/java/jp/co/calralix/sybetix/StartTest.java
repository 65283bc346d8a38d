package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.parse.ParseUser;

import app.parse.model.AppUser;

import java.util.UUID;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.SplashActivity;
import jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity;
import jp.co.calralix.sybetix.view.on_boarding_screen.OnBoardingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program starts (SybetixApplication, then SplashActivity routes) against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Launches SplashActivity as the launcher does and returns the screen it routes to. */
    private static String routeFromSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartRunner.nextStarted(splash, 20_000);
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void signUp(String role) throws Exception {
        ParseUser user = new AppUser();
        user.setUsername("start" + UUID.randomUUID().toString().substring(0, 8));
        user.setPassword("start-password");
        user.put("role", role);
        user.signUp();
    }

    @After
    public void resetParse() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void withoutUserSplashOpensOnboarding() throws Exception {
        assertEquals(OnBoardingActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void nailArtistGoesToMainScreen() throws Exception {
        signUp("IXTETIA");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void customerGoesToAreaTutorial() throws Exception {
        signUp("CUSTOMER");
        assertEquals(TutorialChooseAreaActivity.class.getName(), routeFromSplash());
    }
}
