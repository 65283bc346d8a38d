package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.parse.ParseUser;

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
        JobKit.signUp("IXTETIA");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void customerGoesToAreaTutorial() throws Exception {
        JobKit.signUp("CUSTOMER");
        assertEquals(TutorialChooseAreaActivity.class.getName(), routeFromSplash());
    }
}
