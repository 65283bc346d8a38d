package jp.co.calralix.sybetix;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.concurrent.atomic.AtomicReference;

import app.booking.data.CloudApi;
import app.ixtetia.home.IxtetiaSearchFragment;
import app.account.AppBaseActivity;
import android.os.Bundle;
import java.util.ArrayList;
import jp.sybetix.app.android.R;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new nailist shows in the customer's list of nailists (IxtetiaSearchFragment through IxtetiaListViewModel2). */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobTest {
    /** IxtetiaSearchResultFragment's part: adds the list with its filter arguments (none chosen), in a layout with fl_content. */
    public static class Host extends AppBaseActivity {
        IxtetiaSearchFragment list = new IxtetiaSearchFragment();

        @Override
        public int getLayoutRes() {
            return R.layout.activity_tag_people;
        }

        @Override
        public String getTitleText() {
            return "";
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = new Bundle();
            args.putStringArrayList("extra_ward_ids", new ArrayList<>());
            args.putStringArrayList("extra_station_ids", new ArrayList<>());
            list.setArguments(args);
            addFragment(R.id.fl_content, list);
        }
    }

    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static boolean listed(IxtetiaSearchFragment home, String id) {
        for (TopIxtetia t : home.items) if (t != null && id.equals(t.objectId)) return true;
        return false;
    }

    @Test
    public void customerHomeListsNewNailist() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        AtomicReference<Object> made = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.createIxtetiaProfile(nailist.getObjectId(), (r, e) -> { err.set(e); made.set(r == null ? "" : r); });
        JobKit.await(made, err);
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");

        // HomeFragment2 (MainActivity's customer home) can't inflate here (see report); the same
        // list's search form, IxtetiaSearchFragment, is hosted as IxtetiaSearchResultFragment adds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class);
        IxtetiaSearchFragment home = Robolectric.buildActivity(Host.class, intent).setup().get().list;
        for (long end = System.currentTimeMillis() + 20000; !listed(home, nailist.getObjectId()) && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertTrue("home list has the new nailist (UPCOMING: newest first)", listed(home, nailist.getObjectId()));
    }
}
