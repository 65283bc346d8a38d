package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.api.proxy.ApiFactory;
import app.api.service.BookmarkApi;
import app.booking.data.CloudApi;
import app.search.keyword.SearchRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import bolts.Task;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.SearchKeywordResult;
import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Posts, feed, hashtags, likes, keyword search, follow against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class PostsAndSearchJobsTest {
    private final String run = UUID.randomUUID().toString().substring(0, 8);

    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** Waits on the main looper for a FunctionCallback's answer. */
    private static <T> T await(AtomicReference<Object[]> box) {
        Object[] got = JobKit.await(box);
        assertNotNull("no answer", got);
        assertNull(String.valueOf(got[1]), got[1]);
        @SuppressWarnings("unchecked") T value = (T) got[0];
        return value;
    }

    private static <T> FunctionCallback<T> into(AtomicReference<Object[]> box) {
        return (result, e) -> box.set(new Object[]{result, e});
    }

    /** Creating a post as PostCreateFragment's flow runs it: the uploaded image, then CloudApi.submitBookingInBackground (NailPostTask). */
    private ParseObject createPost(String caption) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "nail_" + run + ".png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ParseFile file = new ParseFile(png);
        file.save();
        ArrayList<Object> images = new ArrayList<>();
        images.add(file);
        AtomicReference<Object[]> box = new AtomicReference<>();
        CloudApi.submitBookingInBackground(images, caption, null, true, null, task -> {
            box.set(new Object[]{((Task<?>) task).getResult(), ((Task<?>) task).getError()});
            return null;
        });
        return await(box);
    }

    private ArrayList<PostDetail> posts(String type, String userId, String keyword) {
        AtomicReference<Object[]> box = new AtomicReference<>();
        CloudApi.getPostsFiltered(type, userId, keyword, null, 1, 50, into(box));
        return await(box);
    }

    private static boolean has(ArrayList<PostDetail> list, String id) {
        for (PostDetail p : list) if (id.equals(p.objectId)) return true;
        return false;
    }

    @Test
    public void job25_nailistCreatesDesignPost() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        ParseObject post = createPost("Spring nails #t8" + run);
        assertNotNull(post.getObjectId());
        ParseObject stored = ParseObject.createWithoutData("Post", post.getObjectId()).fetch();
        assertEquals("Spring nails #t8" + run, stored.getString("caption"));
        assertEquals(Boolean.TRUE, stored.getBoolean("isPublic"));
        assertEquals("80:60", stored.getString("nailImageRatio"));
        assertEquals(nailist.getObjectId(), stored.getParseUser("user").getObjectId());
    }

    @Test
    public void job30_designFeedListsNewPost() throws Exception {
        JobKit.signUp("IXTETIA");
        String id = createPost("feed " + run).getObjectId();
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        assertTrue(has(posts("NEW", null, null), id));
    }

    @Test
    public void job33_hashtagListsItsPosts() throws Exception {
        JobKit.signUp("IXTETIA");
        String id = createPost("tagged #t8tag" + run).getObjectId();
        createPost("untagged " + run);
        ArrayList<PostDetail> list = posts("HASHTAG", null, "t8tag" + run);
        assertEquals(1, list.size());
        assertEquals(id, list.get(0).objectId);
    }

    @Test
    public void job34_customerLikesPost() throws Exception {
        JobKit.signUp("IXTETIA");
        String id = createPost("like me " + run).getObjectId();
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        AtomicReference<Object[]> box = new AtomicReference<>();
        ApiFactory.getInstance().createService(BookmarkApi.class).setBookmark(id, true).callAsync(new bolts.CancellationTokenSource().getToken(), into(box));
        await(box);
        ArrayList<PostDetail> liked = posts("BOOKMARK", null, null);
        assertEquals(1, liked.size());
        assertEquals(id, liked.get(0).objectId);
        assertTrue(liked.get(0).isBookmark);
        box.set(null);
        CloudApi.getUsersBookmarkingPost(id, 1, into(box));
        ArrayList<jp.co.calralix.sybetix.model.gson.TopIxtetia> lovers = await(box);
        assertEquals(1, lovers.size());
        assertEquals(ParseUser.getCurrentUser().getObjectId(), lovers.get(0).objectId);
    }

    @Test
    public void job33_hashtagSearchTabFindsTag() throws Exception {
        JobKit.signUp("IXTETIA");
        createPost("tagged #t8hs" + run);
        // SearchPageActivity's own toolbar can't start (see report), so its tag tab is hosted alone, as the activity passes it the keyword.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        app.ui.booking.SearchHashtagFragment tags = new app.ui.booking.SearchHashtagFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("extra_key_word", "#t8hs" + run);
        tags.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tags).commitNow();
        for (int i = 0; i < 300 && tags.items.isEmpty(); i++) JobKit.idle(50);
        assertEquals(1, tags.items.size());
        assertEquals(("t8hs" + run).toLowerCase(), tags.items.get(0).objectId);
        assertEquals(1, tags.items.get(0).total);
    }

    @Test
    public void job36_keywordSearchFindsNailist() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        AtomicReference<Object[]> box = new AtomicReference<>();
        CloudApi.createIxtetiaProfile(nailist.getObjectId(), into(box));
        await(box);
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        box.set(null);
        new SearchRepository().searchApi.searchIxtetiaByKeyword(nailist.getUsername(), 1, 20, 5, null).callAsync(new bolts.CancellationTokenSource().getToken(), into(box));
        SearchKeywordResult result = await(box);
        assertEquals(1, result.getUsers().size());
        SearchIxtetiaItem item = result.getUsers().get(0);
        assertEquals(nailist.getObjectId(), item.objectId);
    }

    @Test
    public void job41_customerFollowsNailist() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        AtomicReference<Object[]> box = new AtomicReference<>();
        CloudApi.followUser(nailist.getObjectId(), into(box));
        await(box);
        box.set(null);
        CloudApi.hasFollowed(nailist.getObjectId(), into(box));
        assertEquals(Boolean.TRUE, await(box));
        box.set(null);
        // FollowListFragment's "followers of this nailist" list.
        CloudApi.getFollowList(nailist.getObjectId(), "", 1, false, false, into(box));
        jp.co.calralix.sybetix.model.gson.FollowList followers = await(box);
        java.util.List<jp.co.calralix.sybetix.model.gson.TopIxtetia> users = followers.getUsers();
        assertEquals(1, users.size());
        assertEquals(ParseUser.getCurrentUser().getObjectId(), users.get(0).objectId);
    }

    @Test
    public void job28_nailistEditsThenDeletesPost() throws Exception {
        JobKit.signUp("IXTETIA");
        String id = createPost("first caption " + run).getObjectId();
        AtomicReference<Object[]> box = new AtomicReference<>();
        CloudApi.updatePost(id, "new caption #t8ed" + run, new ArrayList<>(), into(box));
        await(box);
        assertEquals("new caption #t8ed" + run, ParseObject.createWithoutData("Post", id).fetch().getString("caption"));
        box.set(null);
        CloudApi.removePost(id, into(box));
        await(box);
        assertTrue(!has(posts("USER", ParseUser.getCurrentUser().getObjectId(), null), id));
    }

    @Test
    public void job29_postDetailShowsLike() throws Exception {
        JobKit.signUp("IXTETIA");
        String id = createPost("detail " + run).getObjectId();
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        AtomicReference<Object[]> box = new AtomicReference<>();
        ApiFactory.getInstance().createService(BookmarkApi.class).setBookmark(id, true).callAsync(new bolts.CancellationTokenSource().getToken(), into(box));
        await(box);
        box.set(null);
        CloudApi.getPostDetail(id, into(box));
        PostDetail detail = await(box);
        assertEquals(id, detail.objectId);
        assertEquals("detail " + run, detail.caption);
        assertTrue(detail.isBookmark);
        assertEquals(1, detail.bookmarkCount);
    }
}
