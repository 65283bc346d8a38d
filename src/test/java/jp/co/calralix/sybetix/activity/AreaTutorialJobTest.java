package jp.co.calralix.sybetix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.Region;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The area tutorial loads the regions from getListOfAllAreas when it opens. */
@RunWith(RobolectricTestRunner.class)
public class AreaTutorialJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void opensWithTheServersRegions() throws Exception {
        JobKit.signUp("CUSTOMER");

        Robolectric.buildActivity(TutorialChooseAreaActivity.class).setup();
        for (int i = 0; i < 200 && SybetixApplication.getInstance().regions == null; i++) JobKit.idle(100);
        List<Region> shown = SybetixApplication.getInstance().regions;

        Map<String, Object> params = new HashMap<>();
        params.put("hasIxtetia", 1);
        List<Map<String, Object>> served = ParseCloud.callFunction("getListOfAllAreas", params);
        assertFalse(served.isEmpty());
        List<String> servedIds = new ArrayList<>();
        for (Map<String, Object> m : served) servedIds.add(String.valueOf(m.get("id") != null ? m.get("id") : m.get("objectId")));
        List<String> shownIds = new ArrayList<>();
        for (Region r : shown) shownIds.add(r.getId());
        assertEquals(servedIds, shownIds);
    }
}
