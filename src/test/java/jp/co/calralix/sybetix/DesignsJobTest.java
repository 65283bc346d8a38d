package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;


import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.account.AppBaseActivity;
import app.api.proxy.ApiFactory;
import app.api.service.BookmarkApi;
import app.booking.data.CloudApi;
import app.customer.design.DesignListFragment;
import bolts.Task;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.fragment.ixtetia.page.TabIxtetiaDesignFragment;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.view.customer.design.CustomerDesignsActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A customer's liked designs and their pager; a nailist's recommended posts and design tab. */
@RunWith(RobolectricTestRunner.class)
public class DesignsJobTest {
    /** IxtetiaDesignActivity's part that hosts the tab as it does (its layout lacks bookingBtn: see report). */
    public static class Host extends AppBaseActivity {
        TabIxtetiaDesignFragment tab = new TabIxtetiaDesignFragment();

        @Override
        public int getLayoutRes() {
            return R.layout.activity_ixtetia_design;
        }

        @Override
        public String getTitleText() {
            return "";
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle arguments = new Bundle();
            arguments.putString("extra_user_object_id", getIntent().getStringExtra("extra_user_object_id"));
            arguments.putBoolean("extra_preview_mode", false);
            tab.setArguments(arguments);
            addFragment(R.id.design_list_fl_content, tab);
        }
    }

    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** A post as PostCreateFragment makes it (the uploaded image, then CloudApi.submitBookingInBackground). */
    static String createPost(String caption) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), UUID.randomUUID() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ParseFile file = new ParseFile(png);
        file.save();
        ArrayList<Object> images = new ArrayList<>();
        images.add(file);
        AtomicReference<Task<?>> done = new AtomicReference<>();
        CloudApi.submitBookingInBackground(images, caption, null, true, null, task -> { done.set((Task<?>) task); return null; });
        Task<?> task = JobKit.await(done);
        assertNull(task.getError());
        return ((ParseObject) task.getResult()).getObjectId();
    }

    @Test
    public void likedDesignOpensInDesignPager() throws Exception {
        JobKit.signUp("IXTETIA");
        String id = createPost("liked design");
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        AtomicReference<Object> liked = new AtomicReference<>();
        AtomicReference<com.parse.ParseException> err = new AtomicReference<>();
        ApiFactory.getInstance().createService(BookmarkApi.class).setBookmark(id, true)
                .callAsync(new bolts.CancellationTokenSource().getToken(), (r, e) -> { err.set(e); liked.set(r == null ? "" : r); });
        JobKit.await(liked, err);

        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.CUSTOMER_FAVORITE_DESIGNS, new Bundle());
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        DesignListFragment grid = (DesignListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        for (long end = System.currentTimeMillis() + 20000; grid.getPagingAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) JobKit.idle(40);
        List<PostDetail> shown = grid.getPagingAdapter().snapshot().getItems();
        assertEquals(1, shown.size());
        assertEquals(id, shown.get(0).objectId);

        // Tapping the design opens the pager.
        grid.getPagingAdapter().itemListener.onPostClicked(shown.get(0), 0);
        Intent open = StartRunner.nextStarted(screen, 5000);
        assertNotNull(open);
        assertEquals(CustomerDesignsActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void recommendedPostIsSavedAndDesignsShown() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        String older = createPost("older");
        String newer = createPost("newer");
        // RecommendPostFragment's save (its grid can't be laid out: see report) sends the chosen ids so.
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(older);
        AtomicReference<Boolean> saved = new AtomicReference<>();
        AtomicReference<com.parse.ParseException> err = new AtomicReference<>();
        CloudApi.setRecommendPosts(chosen, (ok, e) -> { err.set(e); saved.set(ok); });
        assertEquals(Boolean.TRUE, JobKit.await(saved, err));
        assertEquals("[\"" + older + "\"]", JobKit.master("GET", "/users/" + nailist.getObjectId(), null).getJSONArray("recommendPostIds").toString());

        // A customer opens the nailist's design tab: the designs, newest first.
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), Host.class).putExtra("extra_user_object_id", nailist.getObjectId());
        TabIxtetiaDesignFragment tab = Robolectric.buildActivity(Host.class, page).setup().get().tab;
        for (long end = System.currentTimeMillis() + 20000; tab.getAdapter().items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertEquals(2, tab.getAdapter().items.size());
        assertEquals(newer, ((PostDetail) tab.getAdapter().items.get(0)).objectId);
        assertEquals(older, ((PostDetail) tab.getAdapter().items.get(1)).objectId);
    }

    @Test
    public void anotherNailistsPostCanNotBeRecommended() throws Exception {
        JobKit.signUp("IXTETIA");
        String theirs = createPost("theirs");
        ParseUser.logOut();
        ParseUser me = JobKit.signUp("IXTETIA");
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(theirs);
        AtomicReference<com.parse.ParseException> err = new AtomicReference<>();
        CloudApi.setRecommendPosts(chosen, (ok, e) -> err.set(e));
        assertNotNull(JobKit.await(err));
        assertNull(JobKit.master("GET", "/users/" + me.getObjectId(), null).optJSONArray("recommendPostIds"));
    }
}
