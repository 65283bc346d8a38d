package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.parse.ParseUser;

import java.util.ArrayList;

import app.account.AppBaseActivity;
import app.ui.booking.TagPeopleFragment;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A nailist searches people to tag on a post, taps one, and Done returns the selection. */
@RunWith(RobolectricTestRunner.class)
public class TagPeopleJobTest {
    /** TagPeopleActivity's part without its search toolbar (its layout lacks the toolbar's search views: see report). */
    public static class Host extends AppBaseActivity {
        TagPeopleFragment people;

        @Override
        public int getLayoutRes() {
            return R.layout.activity_tag_people;
        }

        @Override
        public String getTitleText() {
            return null;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            people = TagPeopleFragment.newInstance(null);
            addFragment(R.id.fl_content, people);
        }
    }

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
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TagPeopleFragment people = host.people;
        JobKit.idle(100);
        // As TagPeopleActivity's search box does on a text change.
        people.searchKeyword = tagged.getUsername();
        people.loadState = 1;
        people.items.clear();
        people.adapter.notifyDataSetChanged();
        people.searchUsers();
        for (long end = System.currentTimeMillis() + 20000; people.items.size() != 1 && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertEquals(1, people.items.size());
        assertEquals(tagged.getObjectId(), people.items.get(0).getObjectId());

        people.recyclerView.measure(1080, 1920);
        people.recyclerView.layout(0, 0, 1080, 1920);
        people.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.ln_suggest_follower_root).performClick();
        host.toolbar.getMenu().findItem(R.id.menu_item_done).getActionView().findViewById(R.id.menu_title).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        ArrayList<ParseUser> chosen = shadowOf(host).getResultIntent().getParcelableArrayListExtra("extra_list_user_selected");
        assertEquals(1, chosen.size());
        assertEquals(tagged.getObjectId(), chosen.get(0).getObjectId());
    }
}
