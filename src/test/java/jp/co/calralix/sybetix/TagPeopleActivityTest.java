package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.TagPeopleActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tagging people through TagPeopleActivity itself. */
@RunWith(RobolectricTestRunner.class)
public class TagPeopleActivityTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void tagPersonIsReturned() throws Exception {
        ParseUser tagged = JobKit.signUp("CUSTOMER");
        ParseUser.logOut();
        JobKit.signUp("IXTETIA");
        TagPeopleActivity activity = Robolectric.buildActivity(TagPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TagPeopleActivity.class)).setup().get();
        JobKit.idle(100);
        // The user types in the toolbar's search field, which spans most of the bar.
        android.widget.EditText field = JobKit.field(activity.getWindow().getDecorView(), "Search people");
        assertTrue(field.getWidth() > activity.findViewById(R.id.toolbar).getWidth() / 2);
        field.setText(tagged.getUsername());
        for (long end = System.currentTimeMillis() + 20000; activity.peopleFragment.items.size() != 1 && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertEquals(tagged.getObjectId(), activity.peopleFragment.items.get(0).getObjectId());
        activity.peopleFragment.recyclerView.measure(1080, 1920);
        activity.peopleFragment.recyclerView.layout(0, 0, 1080, 1920);
        activity.peopleFragment.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.ln_suggest_follower_root).performClick();
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<ParseUser> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("extra_list_user_selected");
        assertEquals(1, chosen.size());
        assertEquals(tagged.getObjectId(), chosen.get(0).getObjectId());
    }
}
