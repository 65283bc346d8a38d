package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The schedule tutorial's overlays lead, tap by tap, to the schedule grid opened in tutorial mode. */
@RunWith(RobolectricTestRunner.class)
public class TutorialJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** Step 1 says to tap and shows its Schedule control; a finger on it opens step 2, whose Next opens the schedule. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scheduleTutorialOpensScheduleInTutorialMode() throws Exception {
        JobKit.signUp("IXTETIA");
        Activity step1 = Robolectric.buildActivity(TransparentActivity.class, TransparentActivity.createIntent(
                RuntimeEnvironment.getApplication(), TransparentActivity.ScreenType.TUTORIAL_SCHEDULE_STEP_1, new Bundle())).setup().get();
        JobKit.shownIn(step1.getWindow().getDecorView(), "Tap the button");
        JobKit.touch(JobKit.shown(step1, step1.getString(R.string.label_tab_schedule)));
        assertTrue(step1.isFinishing());
        Intent next = shadowOf(step1).getNextStartedActivity();
        assertEquals(TransparentActivity.ScreenType.TUTORIAL_SCHEDULE_STEP_2, next.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));

        Activity step2 = Robolectric.buildActivity(TransparentActivity.class, next).setup().get();
        JobKit.touch(JobKit.shown(step2, step2.getString(R.string.common_next)));
        assertTrue(step2.isFinishing());
        Intent schedule = shadowOf(step2).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals(CustomActivity.ScreenType.NAIL_LIST_SCHEDULE, schedule.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        assertTrue(schedule.getBooleanExtra("extra_from_tutorial_schedule", false));
    }
}
