package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.MenuItem;
import android.widget.ListView;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.parse.model.Menu2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.activity.IxtetiaMenuActivity;
import jp.co.calralix.sybetix.fragment.ixtetia.page.TabIxtetiaMenuFragment;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A menu the nailist disables on the menu screen (TabIxtetiaMenuFragment's row popup) leaves the public page; enabled
 * there again, it is back.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuStatusRuleTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static int publicMenus(String userId) {
        return JobKit.menuGroups(userId, true).stream().mapToInt(group -> group.getMenus().size()).sum();
    }

    /** Taps the menu row's "more" button and the popup's item, as the nailist does; the server's row follows. */
    private static void setState(TabIxtetiaMenuFragment list, String menuId, int item, Menu2.Availability state) throws Exception {
        View more = null;
        for (long end = System.currentTimeMillis() + 20000; more == null && System.currentTimeMillis() < end; JobKit.idle(50)) {
            list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.recyclerView.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
                View row = list.recyclerView.getChildAt(i).findViewById(R.id.img_more);
                if (row != null && row.hasOnClickListeners()) more = row;
            }
        }
        more.performClick();
        JobKit.idle(100);
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < popup.getAdapter().getCount(); i++) {
            if (((MenuItem) popup.getAdapter().getItem(i)).getItemId() == item) popup.performItemClick(null, i, 0);
        }
        String saved = null;
        for (long end = System.currentTimeMillis() + 20000; !state.toString().equals(saved) && System.currentTimeMillis() < end; JobKit.idle(50)) {
            saved = JobKit.master("GET", "/classes/Menu/" + menuId, null).getString("state");
        }
        assertEquals(state.toString(), saved);
    }

    @Test
    public void disabledMenuLeavesThePublicPage() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("price", 3000);
        params.put("time", 45);
        params.put("title", "Care only");
        AtomicReference<ArrayList<HashMap<String, Object>>> cats = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.getNormalMenuCategories((r, e) -> { err.set(e); cats.set(r); });
        params.put("categoryId", JobKit.await(cats, err).get(0).get("objectId"));
        params.put("isTutorialProcess", false);
        params.put("repeatType", "ALL");
        String menuId = (String) ParseCloud.callFunction(ApiFunction.createMenu.toString(), params);
        assertEquals(1, publicMenus(user.getObjectId()));

        // The nailist's menu screen, as My Page opens it.
        TopIxtetia me = new TopIxtetia();
        me.objectId = user.getObjectId();
        IxtetiaMenuActivity screen = Robolectric.buildActivity(IxtetiaMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IxtetiaMenuActivity.class).putExtra("extra_ixtetia", me)).setup().get();
        setState(screen.childFragment, menuId, R.id.menu_item_deactive, Menu2.Availability.INACTIVE);
        assertEquals(0, publicMenus(user.getObjectId()));
        setState(screen.childFragment, menuId, R.id.menu_item_active, Menu2.Availability.ACTIVE);
        assertEquals(1, publicMenus(user.getObjectId()));
    }
}
