package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;


import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.api.proxy.ApiFactory;
import app.api.service.BookmarkApi;
import app.booking.data.CloudApi;
import app.customer.design.DesignListFragment;
import app.ui.list.PostPagerAdapter;
import bolts.Task;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.view.customer.design.CustomerDesignsActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A customer's liked designs open in the design pager; a nailist can't recommend another's post. */
@RunWith(RobolectricTestRunner.class)
public class DesignsJobTest {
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
    public void likedDesignsOpenInDesignPager() throws Exception {
        JobKit.signUp("IXTETIA");
        String first = createPost("liked design");
        String second = createPost("liked design too");
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        for (String id : new String[]{first, second}) {
            AtomicReference<Object> liked = new AtomicReference<>();
            AtomicReference<com.parse.ParseException> err = new AtomicReference<>();
            ApiFactory.getInstance().createService(BookmarkApi.class).setBookmark(id, true)
                    .callAsync(new bolts.CancellationTokenSource().getToken(), (r, e) -> { err.set(e); liked.set(r == null ? "" : r); });
            JobKit.await(liked, err);
        }

        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.CUSTOMER_FAVORITE_DESIGNS, new Bundle());
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        DesignListFragment grid = (DesignListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        for (long end = System.currentTimeMillis() + 20000; grid.getPagingAdapter().getItemCount() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(40);
        List<PostDetail> shown = grid.getPagingAdapter().snapshot().getItems();
        assertEquals(2, shown.size());

        // Each cell draws its design's picture; tapping the second design opens the pager on it, over both designs.
        androidx.recyclerview.widget.RecyclerView list = ((app.ui.binding2.CustomerListDesignsBinding) grid.binding).recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        android.widget.ImageView picture = ((app.ui.binding2.ItemFavoriteDesignBinding) ((app.designs.list.card.PostViewHolder)
                list.findViewHolderForAdapterPosition(1)).binding).fourthImageView;
        for (long end = System.currentTimeMillis() + 20000; picture.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertNotNull(picture.getDrawable());
        assertTrue(new com.bumptech.glide.request.target.DrawableImageViewTarget(picture).getRequest().toString().contains(shown.get(1).getThumbnail()));
        picture.performClick();
        Intent open = StartRunner.nextStarted(screen, 5000);
        assertEquals(CustomerDesignsActivity.class.getName(), open.getComponent().getClassName());
        CustomerDesignsActivity designs = Robolectric.buildActivity(CustomerDesignsActivity.class, open).setup().get();
        ViewPager pager = designs.findViewById(R.id.vpDesigns);
        for (long end = System.currentTimeMillis() + 20000; (pager.getAdapter() == null || pager.getAdapter().getCount() < 2) && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(shown.get(1).objectId, ((PostPagerAdapter) pager.getAdapter()).posts.get(pager.getCurrentItem()).objectId);

        // The post page shows the design whole: its pager and picture are as wide as the window, the pager as high as the
        // picture, which draws the design inside itself at that width.
        android.view.View window = designs.getWindow().getDecorView();
        SubsamplingScaleImageView design = null;
        for (long end = System.currentTimeMillis() + 20000; (design == null || !design.isReady()) && System.currentTimeMillis() < end; ) {
            JobKit.idle(40);
            design = shownPicture(window);
            if (design != null) design.draw(new android.graphics.Canvas(Bitmap.createBitmap(design.getWidth(), design.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertNotNull(design);
        assertTrue(design.isReady());
        android.view.View photos = design;
        while (!(photos instanceof androidx.viewpager2.widget.ViewPager2)) photos = (android.view.View) photos.getParent();
        assertEquals(window.getWidth(), photos.getWidth());
        assertEquals(window.getWidth(), design.getWidth());
        assertTrue(design.getHeight() + " in " + photos.getHeight(), design.getHeight() <= photos.getHeight());
        android.graphics.PointF from = design.sourceToViewCoord(0, 0), to = design.sourceToViewCoord(design.getSWidth(), design.getSHeight());
        assertTrue(from.x >= 0 && from.y >= 0 && to.x <= design.getWidth() && to.y <= design.getHeight());
        assertEquals(design.getWidth(), to.x - from.x, 1f);
    }

    /** The picture view that shows on the screen (shown, sized and within the window), or null. */
    static SubsamplingScaleImageView shownPicture(android.view.View v) {
        if (v instanceof SubsamplingScaleImageView && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (SubsamplingScaleImageView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            SubsamplingScaleImageView found = shownPicture(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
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
