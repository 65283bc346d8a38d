package app.auth.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity;
import jp.co.calralix.sybetix.view.add_email_screen.AddEmailActivity;
import jp.co.calralix.sybetix.view.login_screen.NewLoginActivity;
import jp.co.calralix.sybetix.view.on_boarding_screen.OnBoardingActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void guestAfterSkipBrowsesEveryTabWithoutLogin() throws Exception {
        String news = JobKit.master("POST", "/classes/Announcement", "{\"isActive\":true,\"roles\":[\"CUSTOMER\"],\"title\":\"News for guests\","
                + "\"publishedAt\":{\"__type\":\"Date\",\"iso\":\"" + java.time.Instant.now().minusSeconds(1) + "\"}}").getString("objectId");
        try {
            OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
            JobKit.touch(JobKit.shown(onboarding, onboarding.getString(R.string.word_skip)));
            JobKit.chooseFirstArea(nextStarted());
            Intent main = nextStarted();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

            MainActivity guest = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            for (int i = 0; i < guest.tabLayout.getTabCount(); i++) {
                String tab = guest.tabNames.get(i);
                JobKit.touch(guest.tabLayout.getTabAt(i).view);
                JobKit.idle(1500);
                // the reservation tab's History sub-tab, as the guest touches it
                if (tab.equals(MainActivity.TAB_RESERVATION)) {
                    JobKit.drawn(guest);
                    JobKit.touch(JobKit.scrolledTo(JobKit.shown(guest.getTabFragment(i).requireView(), guest.getString(R.string.label_history))));
                    JobKit.idle(1500);
                }
                for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    assertNotEquals(tab, NewLoginActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
                }
                // the posts tab lays out its pages; the notification tab lists the customers' announcement; History has no bookings
                if (tab.equals(MainActivity.TAB_POSTS)) JobKit.shownIn(guest.getTabFragment(i).requireView(), guest.getString(R.string.home_hot));
                if (tab.equals(MainActivity.TAB_NOTIFICATION)) JobKit.shownIn(guest.getTabFragment(i).requireView(), "News for guests");
                if (tab.equals(MainActivity.TAB_RESERVATION)) JobKit.shownIn(guest.getTabFragment(i).requireView(), guest.getString(R.string.main_title_no_data_history_page));
            }
            // the guest's page offers its log-in within the page's height, without scrolling
            android.view.ViewGroup page = (android.view.ViewGroup) guest.getTabFragment(guest.tabNames.indexOf(MainActivity.TAB_PROFILE)).requireView();
            android.view.View login = JobKit.shownIn(page, guest.getString(R.string.login));
            android.graphics.Rect at = new android.graphics.Rect(0, 0, login.getWidth(), login.getHeight());
            page.offsetDescendantRectToMyCoords(login, at);
            assertTrue("Login lies below the page: " + at + " in " + page.getHeight(), at.top >= 0 && at.bottom <= page.getHeight());
            assertEquals(null, ParseUser.getCurrentUser());
        } finally {
            // out of the list again, so that other tests' announcements stay first
            JobKit.master("PUT", "/classes/Announcement/" + news, "{\"isActive\":false}");
        }
    }

    /** The log-in choice shown over the screen, drawn. */
    private static android.view.View loginChoice(MainActivity screen) {
        androidx.fragment.app.DialogFragment choice = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("LoginChoiceDialog");
        assertTrue("no dialog after the touch", choice != null && choice.getDialog() != null && choice.getDialog().isShowing());
        return JobKit.drawn(choice.getDialog());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void guestLoginOnMyPageOffersLogInChoiceAndSignsIn() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        JobKit.master("PUT", "/users/" + user.getObjectId(), "{\"emailVerified\":true}");
        ParseUser.logOut();
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        JobKit.touch(JobKit.shown(onboarding, onboarding.getString(R.string.word_skip)));
        JobKit.chooseFirstArea(nextStarted());
        MainActivity guest = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        int myPage = guest.tabNames.indexOf(MainActivity.TAB_PROFILE);
        JobKit.touch(JobKit.scrolledTo(guest.tabLayout.getTabAt(myPage).view));
        JobKit.idle(1500);
        JobKit.drawn(guest);
        android.view.View page = guest.getTabFragment(myPage).requireView();

        // the guest's coupon banner offers the log-in choice too
        JobKit.touch(page.findViewById(R.id.banner_coupon_1000_yen));
        JobKit.touch(JobKit.shown(loginChoice(guest), guest.getString(R.string.word_register_new_account)));
        assertEquals(AddEmailActivity.class.getName(), nextStarted().getComponent().getClassName());

        JobKit.touch(JobKit.shown(page, guest.getString(R.string.login)));
        android.view.View choice = loginChoice(guest);
        JobKit.shown(choice, guest.getString(R.string.word_register_new_ixtetia));
        JobKit.shown(choice, guest.getString(R.string.word_close));
        JobKit.touch(JobKit.shown(choice, guest.getString(R.string.login)));
        Intent login = nextStarted();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());

        ParseUser.logIn(user.getUsername(), "job-password"); // what the login screen does, then RESULT_OK
        shadowOf(guest).receiveResult(login, Activity.RESULT_OK, null);
        java.util.ArrayList<android.view.View> named = new java.util.ArrayList<>(); // her page loads with her name
        for (int i = 0; i < 200 && named.isEmpty(); i++) { JobKit.idle(100); page.findViewsWithText(named, user.getUsername(), android.view.View.FIND_VIEWS_WITH_TEXT); }
        JobKit.shownIn(page, user.getUsername());
    }
}
