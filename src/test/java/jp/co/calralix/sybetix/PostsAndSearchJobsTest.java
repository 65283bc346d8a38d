package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.api.proxy.ApiFactory;
import app.api.service.BookmarkApi;
import app.booking.data.CloudApi;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import bolts.Task;
import jp.co.calralix.sybetix.activity.CreatePostActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.fragment.HomeFragment;
import app.ui.booking.ListPostFragment;
import jp.co.calralix.sybetix.activity.TagPeopleActivity;
import app.ui.booking.PostCreateFragment;
import jp.co.calralix.sybetix.fragment.FollowListFragment;
import jp.co.calralix.sybetix.model.gson.PostDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Posts, the designs feed, hashtags, likes, people search and follow lists against stubs/server. */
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

    /** The post form, opened on that many new pictures as the post flow opens it, sent with the caption and the people picked on its tag-people row. */
    private org.robolectric.android.controller.ActivityController<CreatePostActivity> sendPost(String caption, int pictures, ArrayList<ParseUser> people) throws Exception {
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < pictures; i++) {
            File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "post_" + i + "_" + run + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            files.add(png);
        }
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class)
                .putExtra("extra_file_list", files).putExtra("extra_is_nail_image", false);
        org.robolectric.android.controller.ActivityController<CreatePostActivity> screen = Robolectric.buildActivity(CreatePostActivity.class, intent).setup();
        PostCreateFragment form = (PostCreateFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        form.binding.titleInput.setText(caption);
        // The tag-people row opens the people picker; it answers with the people picked there.
        form.binding.textSecond.performClick();
        android.content.Intent picker = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(TagPeopleActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen.get()).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().putParcelableArrayListExtra("extra_list_user_selected", people));
        JobKit.toolbarAction(screen.get(), jp.sybetix.app.android.R.string.common_done).performClick();
        return screen;
    }

    /** The stored post with that caption, once the server holds it (null after 30 s). */
    private static org.json.JSONObject storedPost(String caption) throws Exception {
        String where = "{\"caption\":\"" + caption + "\"}";
        for (long end = System.currentTimeMillis() + 30000; JobKit.firstRow("Post", where) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        return JobKit.firstRow("Post", where);
    }

    @Test
    public void nailistPostsTwoImagesTaggingTwoPeople() throws Exception {
        ArrayList<ParseUser> people = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            people.add(JobKit.signUp("CUSTOMER"));
            ParseUser.logOut();
        }
        ParseUser nailist = JobKit.signUp("IXTETIA");
        sendPost("Spring nails #t8" + run, 2, people);
        org.json.JSONObject stored = storedPost("Spring nails #t8" + run);
        assertNotNull(stored);
        assertEquals(nailist.getObjectId(), stored.getJSONObject("user").getString("objectId"));
        assertEquals(2, stored.getJSONArray("nailImages").length());
        assertEquals(people.get(0).getObjectId(), stored.getJSONArray("taggedUsers").getJSONObject(0).getString("objectId"));
        assertEquals(people.get(1).getObjectId(), stored.getJSONArray("taggedUsers").getJSONObject(1).getString("objectId"));
    }

    @Test // The phone turns while the post's picture uploads: the post is made all the same, with its caption and the person tagged on it.
    public void postIsMadeWhenThePhoneTurnsDuringItsUpload() throws Exception {
        ParseUser tagged = JobKit.signUp("CUSTOMER");
        ParseUser.logOut();
        JobKit.signUp("IXTETIA");
        org.robolectric.android.controller.ActivityController<CreatePostActivity> screen =
                sendPost("Turned nails " + run, 1, new ArrayList<>(java.util.Collections.singletonList(tagged)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.recreate();
        org.json.JSONObject stored = storedPost("Turned nails " + run);
        assertNotNull("no post", stored);
        assertEquals(tagged.getObjectId(), stored.getJSONArray("taggedUsers").getJSONObject(0).getString("objectId"));
    }

    @Test
    public void designsTabOfMainScreenListsNewPosts() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("userId", nailist.getObjectId());
        com.parse.ParseCloud.callFunction("createProfileForIxtetia", params);
        String first = createPost("feed one " + run).getObjectId();
        String second = createPost("feed two " + run).getObjectId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int tab = main.tabNames.indexOf(MainActivity.TAB_POSTS);
        main.tabLayout.getTabAt(tab).select();
        JobKit.idle(500);
        HomeFragment home = (HomeFragment) main.getTabFragment(tab);
        for (long end = System.currentTimeMillis() + 20000; !home.initialized && System.currentTimeMillis() < end; ) JobKit.idle(50);
        // A nailist's feed opens on its New page.
        assertEquals(1, home.viewPager.getCurrentItem());
        ListPostFragment newest = (ListPostFragment) home.pagerAdapter.fragments.get(1);
        for (long end = System.currentTimeMillis() + 20000; newest.items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertEquals(second, ((PostDetail) newest.items.get(0)).objectId);
        assertEquals(first, ((PostDetail) newest.items.get(1)).objectId);
        // The newest cell draws its design's picture, as wide as its column (not a 48dp tile).
        JobKit.idle(300);
        app.ui.binding2.ItemNailDesignBinding cell = androidx.databinding.DataBindingUtil.getBinding(
                newest.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        android.widget.ImageView picture = cell.imageOne;
        for (long end = System.currentTimeMillis() + 20000; picture.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertNotNull(picture.getDrawable());
        assertTrue(picture.isShown() && picture.getHeight() > 0);
        assertTrue(picture.getWidth() > 48 * picture.getResources().getDisplayMetrics().density * 2);
        // The feed pager is shown and takes at least half the window's height.
        int window = main.getWindow().getDecorView().getHeight();
        assertTrue(home.viewPager.getHeight() + " of " + window, home.viewPager.isShown() && home.viewPager.getHeight() * 2 >= window);
    }

    @Test
    public void hashtagScreenListsItsTwoPosts() throws Exception {
        JobKit.signUp("IXTETIA");
        String first = createPost("tagged #t8tag" + run).getObjectId();
        String second = createPost("tagged again #t8tag" + run).getObjectId();
        createPost("untagged " + run);
        // As a tapped tag of the hashtag search opens its posts.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.ListPostActivity.class).putExtra("KEY_WORD", "t8tag" + run);
        jp.co.calralix.sybetix.activity.ListPostActivity screen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.ListPostActivity.class, intent).setup().get();
        app.ui.booking.HashtagPostListFragment list = (app.ui.booking.HashtagPostListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        for (long end = System.currentTimeMillis() + 20000; list.items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        JobKit.idle(300);
        assertEquals(2, list.items.size());
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (PostDetail p : list.items) shown.add(p.objectId);
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(first, second)), shown);
    }

    @Test
    public void likedDesignsScreenListsBothLikedPosts() throws Exception {
        JobKit.signUp("IXTETIA");
        String first = createPost("like me " + run).getObjectId();
        String second = createPost("like me too " + run).getObjectId();
        createPost("not liked " + run);
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        for (String id : new String[]{first, second}) {
            AtomicReference<Object[]> box = new AtomicReference<>();
            ApiFactory.getInstance().createService(BookmarkApi.class).setBookmark(id, true).callAsync(new bolts.CancellationTokenSource().getToken(), into(box));
            await(box);
        }
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(),
                CustomActivity.ScreenType.MENU_SETTING_LIKES_DESIGN, new android.os.Bundle())).setup().get();
        app.ui.booking.BookmarkListFragment likes = (app.ui.booking.BookmarkListFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; likes.items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertEquals(2, likes.items.size());
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (PostDetail p : likes.items) shown.add(p.objectId);
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(first, second)), shown);
    }

    /** No view on the search screen shows the pager's titles "Tags" or "Peoples": its tab row leads nowhere. */
    private static void noTabs(android.app.Activity screen) {
        for (String word : new String[]{"Tags", "Peoples"}) {
            ArrayList<android.view.View> found = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_TEXT);
            for (android.view.View v : found) assertTrue(word, !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0);
        }
    }

    @Test
    public void hashtagSearchTabFindsTag() throws Exception {
        JobKit.signUpNailist();
        createPost("tagged #t8hs" + run);
        // The designs tab's search bar, its only entry, opens the search screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int tab = main.tabNames.indexOf(MainActivity.TAB_POSTS);
        main.tabLayout.getTabAt(tab).select();
        JobKit.idle(500);
        HomeFragment home = (HomeFragment) main.getTabFragment(tab);
        assertTrue(home.toolbarSearch.isShown() && home.toolbarSearch.getHeight() > 0);
        JobKit.click(home.toolbarSearch);
        android.content.Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(jp.co.calralix.sybetix.activity.SearchPageActivity.class.getName(), started.getComponent().getClassName());
        jp.co.calralix.sybetix.activity.SearchPageActivity screen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.SearchPageActivity.class, started).setup().get();
        JobKit.idle(500);
        // No Tags or Peoples tab shows: the screen searches hashtags alone.
        noTabs(screen);
        // The user types the hashtag in the toolbar's search field, which spans most of the bar.
        android.widget.EditText field = JobKit.field(screen.getWindow().getDecorView(), screen.getString(jp.sybetix.app.android.R.string.design_search));
        assertTrue(field.getWidth() > screen.findViewById(jp.sybetix.app.android.R.id.toolbar).getWidth() / 2);
        field.setText("#t8hs" + run);
        app.ui.booking.SearchHashtagFragment tags = screen.searchResultFragment;
        // The list that the first load filled gives way to the tag's row alone.
        for (long end = System.currentTimeMillis() + 20000; !(tags.items.size() == 1 && ("t8hs" + run).toLowerCase().equals(tags.items.get(0).objectId)) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertEquals(1, tags.items.size());
        assertEquals(("t8hs" + run).toLowerCase(), tags.items.get(0).objectId);
        assertEquals(1, tags.items.get(0).total);
        // The tag's row shows in the tag tab's list.
        JobKit.idle(200);
        android.view.View row = tags.getView().findViewById(jp.sybetix.app.android.R.id.tv_id_hash_tag);
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        assertEquals("#" + ("t8hs" + run).toLowerCase(), ((android.widget.TextView) row).getText().toString());
    }

    @Test
    public void peopleSearchFindsUsersAfterTheEmptyFirstLoad() throws Exception {
        for (int i = 0; i < 2; i++) {
            ParseUser user = JobKit.signUp("CUSTOMER");
            JobKit.master("PUT", "/users/" + user.getObjectId(), "{\"fullName\":\"Tsubaki" + run + " " + i + "\"}");
            ParseUser.logOut();
        }
        JobKit.signUp("CUSTOMER");
        jp.co.calralix.sybetix.activity.SearchPeopleActivity screen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.SearchPeopleActivity.class).setup().get();
        app.ui.booking.SearchPeopleFragment people = screen.getSearchPresenter();
        noTabs(screen);
        // The first load, with no keyword, finds nobody.
        JobKit.idle(2000);
        assertTrue(people.items.isEmpty());
        // The user types in the toolbar's search field, which spans most of the bar.
        android.widget.EditText field = JobKit.field(screen.getWindow().getDecorView(), screen.getString(jp.sybetix.app.android.R.string.hint_search_people));
        assertTrue(field.getWidth() > screen.findViewById(jp.sybetix.app.android.R.id.toolbar).getWidth() / 2);
        field.setText("Tsubaki" + run);
        for (long end = System.currentTimeMillis() + 20000; people.items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertEquals(2, people.items.size());
    }

    @Test
    public void followingListOfAnotherUserShowsWhomTheyFollow() throws Exception {
        ArrayList<String> nailists = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            nailists.add(JobKit.signUp("IXTETIA").getObjectId());
            ParseUser.logOut();
        }
        ParseUser follower = JobKit.signUp("CUSTOMER");
        for (String id : nailists) {
            AtomicReference<Object[]> box = new AtomicReference<>();
            CloudApi.followUser(id, into(box));
            await(box);
        }
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("extra_user_object_id", follower.getObjectId());
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class,
                CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.LIST_FOLLOWING, extras)).setup().get();
        FollowListFragment list = (FollowListFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; list.items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        ArrayList<String> shown = new ArrayList<>();
        for (Object user : list.items) shown.add(((jp.co.calralix.sybetix.model.gson.TopIxtetia) user).objectId);
        java.util.Collections.sort(shown);
        java.util.Collections.sort(nailists);
        assertEquals(nailists, shown);
    }

    @Test // The user types a name quickly in the search field of her following list: the list shows whom the whole name finds, not the first letter's answer too.
    public void followingListSearchTypedQuicklyShowsOnlyTheLastTextsMatch() throws Exception {
        ArrayList<ParseUser> nailists = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            nailists.add(JobKit.signUp("IXTETIA"));
            ParseUser.logOut();
        }
        JobKit.signUp("CUSTOMER");
        for (ParseUser nailist : nailists) {
            AtomicReference<Object[]> box = new AtomicReference<>();
            CloudApi.followUser(nailist.getObjectId(), into(box));
            await(box);
        }
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class,
                CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.LIST_FOLLOWING, new android.os.Bundle())).setup().get();
        FollowListFragment list = (FollowListFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; list.items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        android.widget.EditText field = JobKit.field(list.requireView(), screen.getString(jp.sybetix.app.android.R.string.word_search));
        String name = nailists.get(0).getUsername();
        field.setText(name.substring(0, 1)); // both usernames hold the first letter
        field.append(name.substring(1));
        for (long end = System.currentTimeMillis() + 20000; list.items.isEmpty() && System.currentTimeMillis() < end; ) JobKit.idle(50);
        JobKit.idle(1500);
        assertEquals(1, list.items.size());
        assertEquals(nailists.get(0).getObjectId(), list.items.get(0).objectId);
    }

    @Test
    public void nailistEditsTheCaptionOfOneOfHerPosts() throws Exception {
        JobKit.signUp("IXTETIA");
        String other = createPost("other caption " + run).getObjectId();
        String id = createPost("first caption " + run).getObjectId();
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.EditPostActivity.class).putExtra("extra_post_id", id);
        jp.co.calralix.sybetix.activity.EditPostActivity screen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.EditPostActivity.class, intent).setup().get();
        jp.co.calralix.sybetix.fragment.EditPostFragment edit = (jp.co.calralix.sybetix.fragment.EditPostFragment) screen.getSupportFragmentManager().getFragments().get(0);
        for (long end = System.currentTimeMillis() + 20000; edit.postDetail == null && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertEquals("first caption " + run, edit.etPostCaption.getText().toString());
        edit.etPostCaption.setText("new caption #t8ed" + run);
        screen.findViewById(jp.sybetix.app.android.R.id.tvActionDone).performClick();
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertTrue(screen.isFinishing());
        assertEquals("new caption #t8ed" + run, ParseObject.createWithoutData("Post", id).fetch().getString("caption"));
        assertEquals("other caption " + run, ParseObject.createWithoutData("Post", other).fetch().getString("caption"));
    }

    @Test
    public void designPagerSwipesAndLikesTheShownPost() throws Exception {
        JobKit.signUp("IXTETIA");
        String first = createPost("detail one " + run).getObjectId();
        String second = createPost("detail two " + run).getObjectId();
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        // As a designs list opens the pager on its posts.
        ArrayList<PostDetail> shown = new ArrayList<>();
        for (String id : new String[]{second, first}) {
            AtomicReference<Object[]> box = new AtomicReference<>();
            CloudApi.getPostDetail(id, into(box));
            shown.add(await(box));
        }
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.ListPostDetailActivity.class)
                .putParcelableArrayListExtra("extra_list_post", shown).putExtra("extra_post_position", 0);
        jp.co.calralix.sybetix.activity.ListPostDetailActivity pager = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.ListPostDetailActivity.class, intent).setup().get();
        pager.postViewPager.setCurrentItem(1, false); // where a swipe ends: its slide is animated only where the screen is drawn
        JobKit.idle(500);
        app.ui.booking.PostDetailFragment page = null;
        for (app.ui.booking.PostDetailFragment f : pager.postPagerAdapter.fragments) if (f.post != null && first.equals(f.post.objectId)) page = f;
        assertNotNull(page);
        // A touch on the heart under the design likes the post; the heart turns selected.
        android.view.View heart = page.requireView().findViewById(jp.sybetix.app.android.R.id.post_detail_img_love);
        JobKit.touch(JobKit.scrolledTo(heart));
        for (long end = System.currentTimeMillis() + 20000; !page.post.isBookmark && System.currentTimeMillis() < end; ) JobKit.idle(50);
        AtomicReference<Object[]> box = new AtomicReference<>();
        CloudApi.getPostDetail(first, into(box));
        PostDetail detail = await(box);
        assertTrue("the server holds no like", detail.isBookmark);
        assertEquals(1, detail.bookmarkCount);
        assertTrue("the heart is not selected", heart.isSelected());
    }
}
