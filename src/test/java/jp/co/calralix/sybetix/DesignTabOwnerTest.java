package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.account.AppBaseActivity;
import app.booking.data.CloudApi;
import app.postflow.RecommendPostFragment;
import bolts.Task;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.IxtetiaDesignActivity;
import jp.co.calralix.sybetix.adapter.PostAdapter;
import jp.co.calralix.sybetix.fragment.ixtetia.page.TabIxtetiaDesignFragment;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Design tab, owner view: the recommended row of my design tab (GetRecommendPosts). */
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
        DesignsJobTest.createPost("newer");
        // RecommendPostFragment's save (its grid can't be laid out: see report) sends the chosen ids so.
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(older);
        AtomicReference<Boolean> saved = new AtomicReference<>();
        AtomicReference<com.parse.ParseException> err = new AtomicReference<>();
        CloudApi.setRecommendPosts(chosen, (ok, e) -> { err.set(e); saved.set(ok); });
        assertEquals(Boolean.TRUE, JobKit.await(saved, err));
        assertEquals("[\"" + older + "\"]", JobKit.master("GET", "/users/" + nailist.getObjectId(), null).getJSONArray("recommendPostIds").toString());

        // The nailist's own design tab then shows it in its recommended row.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), DesignsJobTest.Host.class).putExtra("extra_user_object_id", nailist.getObjectId());
        TabIxtetiaDesignFragment tab = Robolectric.buildActivity(DesignsJobTest.Host.class, page).setup().get().tab;
        for (long end = System.currentTimeMillis() + 20000; tab.getAdapter().items.size() < 3 && System.currentTimeMillis() < end; ) JobKit.idle(40);
        ArrayList<PostDetail> recommended = ((PostAdapter) tab.getAdapter()).getRecommendPosts();
        // Three slots: the chosen post, then two free ones.
        assertEquals(3, recommended.size());
        assertEquals(older, recommended.get(0).objectId);
        assertNull(recommended.get(1));
        assertEquals(3, tab.getAdapter().items.size());
    }
}
