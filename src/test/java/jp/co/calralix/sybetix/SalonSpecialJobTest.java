package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.co.calralix.sybetix.fragment.UpdateSalonSpecialFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An older nailist picks a salon type on TransparentActivity(UPDATE_SALON_SPECIAL); the salon keeps it. */
@RunWith(RobolectricTestRunner.class)
public class SalonSpecialJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void pickedSalonTypeIsSaved() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        TransparentActivity screen = Robolectric.buildActivity(TransparentActivity.class, TransparentActivity.createIntent(
                RuntimeEnvironment.getApplication(), TransparentActivity.ScreenType.UPDATE_SALON_SPECIAL, new Bundle())).setup().get();
        UpdateSalonSpecialFragment special = (UpdateSalonSpecialFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; special.salonTypeAdapter == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        JobKit.idle(100);
        special.mRecyclerViewSalonType.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY));
        special.mRecyclerViewSalonType.layout(0, 0, 1080, 400);
        special.mRecyclerViewSalonType.findViewHolderForAdapterPosition(0).itemView.findViewById(jp.sybetix.app.android.R.id.ll_root).performClick();
        String picked = special.salonTypeAdapter.getSelectedIds().get(0);

        screen.onBackPressed();
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertTrue(screen.isFinishing());
        JSONObject profile = JobKit.firstRow("Profile", "{\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}");
        assertEquals("[\"" + picked + "\"]", profile.getJSONArray("salonTypeIds").toString());
    }
}
