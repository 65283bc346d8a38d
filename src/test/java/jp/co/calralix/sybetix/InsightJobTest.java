package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.ListDialogFragment;
import app.insight.InsightFragment;
import app.insight.design.DesignInsightFragment;
import app.insight.design.DesignPostAdapter;
import app.insight.design.FilterTypeSelectListener;
import app.insight.design.InsightFilterBottomSheet;
import app.insight.design.InsightPostsViewModel;
import app.type.PostAction;
import app.ui.binding2.FragmentDesignInsightBinding;
import app.ui.binding2.InsightBinding;
import app.ui.binding2.InsightFragmentBinding;

import java.util.HashMap;
import java.util.UUID;

import jp.co.calralix.sybetix.activity.WebViewActivity;
import jp.co.calralix.sybetix.model.gson.insight.InsightDesignPost;
import jp.co.calralix.sybetix.view.insight.InsightActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * InsightActivity shows the nailist's statistics as the rows give them: bookings and page views of the last
 * 30 days, the place in the salon's ward by bookings (a nailist with more bookings there comes first), and the
 * insight banner (the active Banner row at position INSIGHT), whose tap opens its page; the designs list shows the
 * posts by views or likes, most first or newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static String nailistInWard(String wardId) throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getObjectId());
        ParseCloud.callFunction("createProfileForIxtetia", params);
        String profile = JobKit.firstRow("Profile", "{\"user\":" + JobKit.ptr("_User", user.getObjectId()) + "}").getString("objectId");
        JobKit.master("PUT", "/classes/Profile/" + profile, "{\"salonArea\":" + JobKit.ptr("Area", wardId) + "}");
        return user.getObjectId();
    }

    private static void confirmedBookings(String nailistId, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            JobKit.master("POST", "/classes/Booking", "{\"ixtetia\":" + JobKit.ptr("_User", nailistId) + ",\"status\":\"CONFIRMED\",\"price\":5000}");
        }
    }

    @Test
    public void insightIsComputedFromTheRows() throws Exception {
        String prefecture = JobKit.firstRow("Area", "{\"type\":\"PREFECTURE\"}").getString("objectId");
        String ward = JobKit.master("POST", "/classes/Area", "{\"type\":\"WARD\",\"code\":\"T-" + UUID.randomUUID()
                + "\",\"wards\":\"Insight ward\",\"parent\":" + JobKit.ptr("Area", prefecture) + "}").getString("objectId");
        // The insight banner: a Banner row at position INSIGHT that opens a page.
        String page = "<p>Insight " + UUID.randomUUID() + "</p>";
        String banner = JobKit.master("POST", "/classes/Banner", "{\"position\":\"INSIGHT\",\"priority\":" + System.currentTimeMillis()
                + ",\"bannerImage\":\"https://example.com/b.png\",\"linkTo\":{\"type\":\"HTML\",\"location\":\"" + page + "\"}}").getString("objectId");
        try {
            check(ward, page);
        } finally {
            // The ward and banner go again, so other tests' area lists stay as seeded.
            JobKit.master("DELETE", "/classes/Area/" + ward, null);
            JobKit.master("DELETE", "/classes/Banner/" + banner, null);
        }
    }

    private static void check(String ward, String page) throws Exception {
        String busier = nailistInWard(ward);
        confirmedBookings(busier, 2);
        ParseUser.logOut();
        String me = nailistInWard(ward);
        confirmedBookings(me, 1);
        JobKit.master("POST", "/classes/IxtetiaView", "{\"user\":" + JobKit.ptr("_User", busier) + ",\"ixtetia\":" + JobKit.ptr("_User", me)
                + ",\"viewedAt\":{\"__type\":\"Date\",\"iso\":\"" + java.time.Instant.now() + "\"}}");
        // Two designs: the older one liked more, the newer one viewed more.
        String liked = JobKit.master("POST", "/classes/Post", "{\"user\":" + JobKit.ptr("_User", me) + ",\"viewCount\":1,\"bookmarkCount\":3}").getString("objectId");
        String viewed = JobKit.master("POST", "/classes/Post", "{\"user\":" + JobKit.ptr("_User", me) + ",\"viewCount\":5,\"bookmarkCount\":1}").getString("objectId");

        InsightActivity screen = Robolectric.buildActivity(InsightActivity.class).setup().get();
        InsightBinding binding = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            InsightFragment fragment = (InsightFragment) screen.getSupportFragmentManager().getFragments().get(0);
            binding = (InsightBinding) fragment.binding;
            if (binding != null && binding.insight != null) break;
        }
        // What shows: the counts, the ward's place, and the insight banner, whose tap opens its page.
        InsightFragmentBinding shown = (InsightFragmentBinding) binding;
        assertEquals(screen.getString(R.string.text_number_case, 1), shown.tvBookingCount.getText().toString());
        assertEquals(screen.getString(R.string.text_number_case, 1), shown.tvPageViewCount.getText().toString());
        assertEquals("Insight ward", shown.tvSummaryName.getText().toString());
        assertEquals("Insight ward 2/2", shown.commentsText.getText().toString());
        assertEquals(View.VISIBLE, shown.chartImage.getVisibility());
        JobKit.click(shown.chartImage);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getStringExtra("extra_html_content"));

        // A top design's tap opens the designs list: views by count, then (the type sheet's choice) likes, then (the sort list's second row) likes by date.
        InsightFragment insight = (InsightFragment) screen.getSupportFragmentManager().getFragments().get(0);
        insight.postAdapter.itemClickListener.onClick(null);
        DesignInsightFragment designs = BookingJobsTest.fragment(screen, DesignInsightFragment.class);
        assertEquals(viewed + ":5," + liked + ":1", shown(designs, viewed));
        InsightPostsViewModel model = new ViewModelProvider(screen).get(InsightPostsViewModel.class);
        // Each filter control opens the sheet its title names: the period above, the type ("Views") below.
        FragmentDesignInsightBinding filters = (FragmentDesignInsightBinding) designs.binding;
        filters.includeTop.getRoot().performClick();
        InsightFilterBottomSheet period = BookingJobsTest.fragment(screen, InsightFilterBottomSheet.class);
        assertEquals(app.type.SearchKey.PERIOD, period.requireArguments().getSerializable("extra_design_insight_filter_type"));
        period.dismissNow();
        assertEquals(screen.getString(R.string.text_design_insight_filter_views), filters.includeBottom.titleView.getText().toString());
        filters.includeBottom.getRoot().performClick();
        InsightFilterBottomSheet type = BookingJobsTest.fragment(screen, InsightFilterBottomSheet.class);
        assertEquals(app.type.SearchKey.TYPE, type.requireArguments().getSerializable("extra_design_insight_filter_type"));
        new FilterTypeSelectListener(type).onItemClick(PostAction.POST_LIKE, 1);
        assertEquals(liked + ":3," + viewed + ":1", shown(designs, liked));
        model.clickSource3.clickListener.onClick(null);
        JobKit.idle(200);
        Bundle second = new Bundle();
        second.putInt("position", 1);
        ((ListDialogFragment) designs.getChildFragmentManager().findFragmentByTag(ListDialogFragment.class.getSimpleName())).listener.onConfirm("", true, second);
        assertEquals(viewed + ":1," + liked + ":3", shown(designs, viewed));
    }

    @Test // a design's tap in the designs list opens its detail, the row's thumbnail carrying the shared name
    public void designTapOpensItsDetail() throws Exception {
        String me = nailistInWard(JobKit.firstRow("Area", "{\"type\":\"WARD\"}").getString("objectId"));
        String post = JobKit.master("POST", "/classes/Post", "{\"user\":" + JobKit.ptr("_User", me) + ",\"viewCount\":2}").getString("objectId");
        InsightActivity screen = Robolectric.buildActivity(InsightActivity.class).setup().get();
        JobKit.idle(500);
        ((InsightFragment) screen.getSupportFragmentManager().getFragments().get(0)).postAdapter.itemClickListener.onClick(null);
        DesignInsightFragment designs = BookingJobsTest.fragment(screen, DesignInsightFragment.class);
        assertEquals(post + ":2", shown(designs, post));
        JobKit.drawn(screen);
        JobKit.click(((FragmentDesignInsightBinding) designs.binding).recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(post, ((InsightDesignPost) shadowOf(screen).getNextStartedActivity().getParcelableArrayListExtra("extra_list_post").get(0)).getObjectId());
    }

    /** The designs list as "id:count" rows, once its first row is the one given. */
    private static String shown(DesignInsightFragment designs, String first) {
        StringBuilder rows = new StringBuilder();
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(50)) {
            DesignPostAdapter list = designs.binding == null ? null : (DesignPostAdapter) ((FragmentDesignInsightBinding) designs.binding).recyclerView.getAdapter();
            if (list != null && !list.getCurrentList().isEmpty() && first.equals(list.getCurrentList().get(0).getObjectId())) {
                for (InsightDesignPost post : list.getCurrentList()) rows.append(rows.length() == 0 ? "" : ",").append(post.getObjectId()).append(":").append(post.getCount());
                break;
            }
        }
        return rows.toString();
    }
}
