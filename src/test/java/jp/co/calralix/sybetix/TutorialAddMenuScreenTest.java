package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.parse.ParseUser;

import app.databinding.ViewIds;
import app.parse.model.Menu2;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.TransparentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The add-menu tutorial opens the add-menu screen, then shows the returned menu. */
@RunWith(RobolectricTestRunner.class)
public class TutorialAddMenuScreenTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void addMenuTutorialShowsTheNewMenu() throws Exception {
        JobKit.signUp("IXTETIA");
        Activity tutorial = Robolectric.buildActivity(TransparentActivity.class, TransparentActivity.createIntent(
                RuntimeEnvironment.getApplication(), TransparentActivity.ScreenType.TUTORIAL_ADD_MENU, new Bundle())).setup().get();
        tutorial.findViewById(ViewIds.btnAddMenu).performClick();
        Intent addMenu = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(CustomActivity.ScreenType.ADD_MENU, addMenu.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        assertTrue(addMenu.getBooleanExtra("extra_from_tutorial_menu", false));

        // What AddMenuFragment.onMenuSaved returns.
        Menu2 menu = new Menu2();
        menu.put("title", "Tutorial gel");
        menu.put("time", 60);
        shadowOf(tutorial).receiveResult(addMenu, Activity.RESULT_OK, new Intent().putExtra("extra_menu", menu));
        assertTrue(tutorial.isFinishing());
        Intent finish = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(TransparentActivity.ScreenType.TUTORIAL_ADD_MENU_FINISH, finish.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));

        Activity overlay = Robolectric.buildActivity(TransparentActivity.class, finish).setup().get();
        assertEquals("Tutorial gel", ((TextView) overlay.findViewById(ViewIds.tvTitle)).getText().toString());
        overlay.findViewById(ViewIds.tvOk).performClick();
        assertTrue(overlay.isFinishing());
    }
}
