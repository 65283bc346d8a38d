package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import app.insight.InsightFragment;
import app.ui.binding2.InsightBinding;

import java.util.HashMap;
import java.util.UUID;

import jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRankingDetail;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaInsight;
import jp.co.calralix.sybetix.view.insight.InsightActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * InsightActivity shows the nailist's statistics as the rows give them: bookings and page views of the last
 * 30 days, and the place in the salon's ward by bookings (a nailist with more bookings there comes first).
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
        try {
            check(ward);
        } finally {
            // The ward goes again, so other tests' area lists stay as seeded.
            JobKit.master("DELETE", "/classes/Area/" + ward, null);
        }
    }

    private static void check(String ward) throws Exception {
        String busier = nailistInWard(ward);
        confirmedBookings(busier, 2);
        ParseUser.logOut();
        String me = nailistInWard(ward);
        confirmedBookings(me, 1);
        JobKit.master("POST", "/classes/IxtetiaView", "{\"user\":" + JobKit.ptr("_User", busier) + ",\"ixtetia\":" + JobKit.ptr("_User", me)
                + ",\"viewedAt\":{\"__type\":\"Date\",\"iso\":\"" + java.time.Instant.now() + "\"}}");

        InsightActivity screen = Robolectric.buildActivity(InsightActivity.class).setup().get();
        InsightBinding binding = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            InsightFragment fragment = (InsightFragment) screen.getSupportFragmentManager().getFragments().get(0);
            binding = (InsightBinding) fragment.binding;
            if (binding != null && binding.insight != null) break;
        }
        IxtetiaInsight insight = binding.insight;
        assertEquals(1, insight.getNumberOfBooking30Days());
        assertEquals(1, insight.getNumberOfViewMyPage().getTotal());
        assertEquals(1, insight.getNumberOfViewMyPage().getCompareLast30Days());
        IxtetiaAreaRankingDetail wardRank = binding.yearlyRanking;
        assertEquals("Insight ward", wardRank.getName());
        assertEquals(2, wardRank.getRanking());
        assertEquals(2, wardRank.getTotalRanking());
        // Yesterday no booking counted yet, so both shared first place.
        assertEquals(-1, wardRank.getCompareYesterdayResult());
    }
}
