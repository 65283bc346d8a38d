package app.auth.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity;
import jp.co.calralix.sybetix.view.login_screen.NewLoginActivity;
import jp.co.calralix.sybetix.view.on_boarding_screen.OnBoardingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the onboarding landing the user taps log-in, logs in, and is routed on by role. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static Intent nextStarted() {
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            JobKit.idle(50);
        }
        return null;
    }

    @Test
    public void loginRoutesCustomerToAreaTutorial() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        JobKit.master("PUT", "/users/" + user.getObjectId(), "{\"emailVerified\":true}");
        ParseUser.logOut();

        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        OnboardingFragment landing = (OnboardingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        landing.getViewModel().onLoginClick.onClick(null);
        Intent login = nextStarted();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());

        ParseUser.logIn(user.getUsername(), "job-password"); // what the login screen does, then RESULT_OK
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals(TutorialChooseAreaActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipGoesToAreaTutorialWithoutAccount() throws Exception {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ((OnboardingFragment) activity.getSupportFragmentManager().getFragments().get(0)).getViewModel().onSkipClick.onClick(null);
        assertEquals(TutorialChooseAreaActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(null, ParseUser.getCurrentUser());
    }
}
