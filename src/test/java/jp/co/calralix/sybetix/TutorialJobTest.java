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

/** The schedule tutorial's overlays lead, tap by tap, to the schedule grid opened in tutorial mode. */
@RunWith(RobolectricTestRunner.class)
public class TutorialJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void scheduleTutorialOpensScheduleInTutorialMode() throws Exception {
        JobKit.signUp("IXTETIA");
        Activity step1 = Robolectric.buildActivity(TransparentActivity.class, TransparentActivity.createIntent(
                RuntimeEnvironment.getApplication(), TransparentActivity.ScreenType.TUTORIAL_SCHEDULE_STEP_1, new Bundle())).setup().get();
        step1.findViewById(R.id.fl_tap_schedule).performClick();
        assertTrue(step1.isFinishing());
        Intent next = shadowOf(step1).getNextStartedActivity();
        assertEquals(TransparentActivity.ScreenType.TUTORIAL_SCHEDULE_STEP_2, next.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));

        Activity step2 = Robolectric.buildActivity(TransparentActivity.class, next).setup().get();
        step2.findViewById(R.id.view_next).performClick();
        assertTrue(step2.isFinishing());
        Intent schedule = shadowOf(step2).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals(CustomActivity.ScreenType.NAIL_LIST_SCHEDULE, schedule.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        assertTrue(schedule.getBooleanExtra("extra_from_tutorial_schedule", false));
    }
}
