package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;

import java.util.ArrayList;

import app.postflow.RecommendPostFragment;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.IxtetiaDesignActivity;
import jp.co.calralix.sybetix.adapter.PostAdapter;
import jp.co.calralix.sybetix.fragment.ixtetia.page.TabIxtetiaDesignFragment;
import jp.co.calralix.sybetix.model.gson.PostDetail;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A nailist's own design tab: an empty recommended slot opens the picker (SET_RECOMMEND_POST); the post picked there is saved and fills the row. */
@RunWith(RobolectricTestRunner.class)
public class DesignTabOwnerTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void nailistSetsRecommendedPost() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        String older = DesignsJobTest.createPost("older");
        String newer = DesignsJobTest.createPost("newer");
        IxtetiaDesignActivity page = Robolectric.buildActivity(IxtetiaDesignActivity.class, new Intent(RuntimeEnvironment.getApplication(), IxtetiaDesignActivity.class)
                .putExtra("extra_user_object_id", nailist.getObjectId())).setup().get();
        TabIxtetiaDesignFragment tab = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof TabIxtetiaDesignFragment) tab = (TabIxtetiaDesignFragment) f;
        for (long end = System.currentTimeMillis() + 20000; tab.getAdapter().items.size() < 3 && System.currentTimeMillis() < end; ) JobKit.idle(40);
        // The header row (three empty slots), then the two designs, newest first.
        assertEquals(newer, ((PostDetail) tab.getAdapter().items.get(1)).objectId);
        assertEquals(older, ((PostDetail) tab.getAdapter().items.get(2)).objectId);
        JobKit.idle(300); // the rows lay out at the screen's size
        RecyclerView slots = ((PostAdapter.HeaderViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0)).rvPostPhoto;
        slots.getChildAt(0).performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();

        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, picker).setup().get();
        RecommendPostFragment pick = (RecommendPostFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; pick.items.size() < 3 && System.currentTimeMillis() < end; ) JobKit.idle(40);
        JobKit.idle(300);
        for (int i = 0; i < pick.recyclerView.getChildCount(); i++) {
            View cell = pick.recyclerView.getChildAt(i);
            PostDetail post = pick.items.get(pick.recyclerView.getChildAdapterPosition(cell));
            if (post != null && older.equals(post.objectId)) cell.performClick();
        }
        ((ViewGroup) pick.requireView()).getChildAt(1).performClick(); // Save
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(new JSONArray().put(older).toString(), JobKit.master("GET", "/users/" + nailist.getObjectId(), null).getJSONArray("recommendPostIds").toString());

        // Back on the tab, the row holds the chosen post, then two free slots.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, null);
        PostAdapter row = (PostAdapter) tab.getAdapter();
        for (long end = System.currentTimeMillis() + 20000; row.getRecommendPosts().get(0) == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        ArrayList<PostDetail> recommended = row.getRecommendPosts();
        assertEquals(3, recommended.size());
        assertEquals(older, recommended.get(0).objectId);
        assertNull(recommended.get(1));
    }
}
