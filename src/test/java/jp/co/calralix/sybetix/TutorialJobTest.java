package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.parse.ParseUser;

import app.ui.binding2.ScheduleUpdateBinding;
import app.ui.booking.ScheduleFragment;
import app.ui.booking.SettingDialog;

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

/** The schedule tutorial's overlays lead, tap by tap, to the schedule grid opened in tutorial mode, whose work-hours Save opens step 3. */
@RunWith(RobolectricTestRunner.class)
public class TutorialJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** Step 1 says to tap and shows its Schedule control; a finger on it opens step 2, whose Next opens the schedule; there the work-hours dialog, with no close control, saves and opens step 3, whose OK closes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scheduleTutorialOpensScheduleInTutorialMode() throws Exception {
        JobKit.signUpNailist();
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

        // On the schedule, once it holds her profile, the toolbar's Update opens the work-hours dialog; its Save opens step 3.
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, schedule).setup().get();
        ScheduleFragment grid = (ScheduleFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; grid.hasSchedule && System.currentTimeMillis() < end; ) JobKit.idle(40);
        JobKit.touch(JobKit.shown(screen, "More options"));
        JobKit.touch(JobKit.shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Update"));
        SettingDialog hours = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            hours = (SettingDialog) screen.getSupportFragmentManager().findFragmentByTag(SettingDialog.class.getSimpleName());
            if (hours != null && hours.getView() != null && ((ScheduleUpdateBinding) DataBindingUtil.findBinding(hours.requireView())).saveButton.hasOnClickListeners()) break;
        }
        // In the walkthrough the dialog can't be closed: it shows no close control, only Save.
        assertFalse("close control shown", ((ScheduleUpdateBinding) DataBindingUtil.findBinding(hours.requireView())).icon.isShown());
        JobKit.touch(JobKit.shownIn(JobKit.drawn(hours.getDialog()), screen.getString(R.string.common_save)));
        Intent step3 = null;
        for (long end = System.currentTimeMillis() + 20000; step3 == null && System.currentTimeMillis() < end; JobKit.idle(40)) step3 = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen started on Save", step3);
        assertEquals(TransparentActivity.ScreenType.TUTORIAL_SCHEDULE_STEP_3, step3.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));

        // Step 3 says what it is over an OK a finger can hit; OK closes it.
        Activity last = Robolectric.buildActivity(TransparentActivity.class, step3).setup().get();
        JobKit.shownIn(last.getWindow().getDecorView(), "Tutorial schedule step 3");
        android.view.View ok = JobKit.shown(last, last.getString(R.string.button_ok));
        assertTrue("OK is " + ok.getHeight() + "px high", ok.getHeight() >= 48 * last.getResources().getDisplayMetrics().density);
        JobKit.touch(ok);
        assertTrue(last.isFinishing());
    }
}
