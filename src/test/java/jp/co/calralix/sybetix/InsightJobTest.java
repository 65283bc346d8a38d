package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.parse.ParseUser;

import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.insight.FetchInsightAction;
import app.insight.InsightRepository;
import app.util.BindingAdapters;

import jp.co.calralix.sybetix.model.gson.insight.IxtetiaInsight;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** InsightFragment loads the nailist's statistics through FetchInsightAction. */
@RunWith(RobolectricTestRunner.class)
public class InsightJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void insightLoadsForNewNailist() throws Exception {
        JobKit.signUp("IXTETIA");
        Resource<IxtetiaInsight> loaded = JobKit.settle(
                BindingAdapters.<IxtetiaInsight>liveResource(new FetchInsightAction(new InsightRepository())));
        assertEquals(String.valueOf(loaded.exception), ResultStatus.SUCCESS, loaded.status);
        IxtetiaInsight insight = loaded.data;
        assertTrue(insight.getStatus());
        assertEquals(0, insight.getNumberOfBooking30Days());
        assertEquals(0, insight.getNailDesign().getTotal());
        assertEquals(0, insight.getReview().getCountReview());
    }
}
