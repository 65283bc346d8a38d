package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.fragment.ListTagMenuFragment;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tagging a menu: CustomActivity(LIST_TAG_MENU). */
@RunWith(RobolectricTestRunner.class)
public class TagMenuScreenTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void menuIsTaggedOnPost() throws Exception {
        JobKit.signUp("IXTETIA");
        AtomicReference<ArrayList<HashMap<String, Object>>> cats = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.getNormalMenuCategories((r, e) -> { err.set(e); cats.set(r); });
        HashMap<String, Object> params = CloudApi.buildBaseParams(); // as AddMenuFragment sends a new menu
        params.put("price", 5000);
        params.put("time", 60);
        params.put("detail", "gel");
        params.put("title", "Tag menu");
        params.put("categoryId", JobKit.await(cats, err).get(0).get("objectId"));
        params.put("isTutorialProcess", false);
        params.put("repeatType", "NEW");
        AtomicReference<Object> menuId = new AtomicReference<>();
        ParseCloud.callFunctionInBackground(ApiFunction.createMenu.toString(), params, (r, e) -> { err.set(e); menuId.set(r); });
        JobKit.await(menuId, err);

        // As PostCreateFragment.openTagMenu opens the menu list for a result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.LIST_TAG_MENU).putExtra("extra_is_start_for_result", true);
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        ListTagMenuFragment list = (ListTagMenuFragment) screen.getSupportFragmentManager().getFragments().get(0);
        for (long end = System.currentTimeMillis() + 20000; list.menus == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        View row = null;
        RecyclerView rv = list.mRecyclerView;
        for (int k = 0; k < rv.getAdapter().getItemCount() && row == null; k++) {
            rv.scrollToPosition(k); // rows are tall: bring each into view, as a user scrolls
            JobKit.idle(50);
            for (int i = 0; i < rv.getChildCount() && row == null; i++) {
                View r = rv.getChildAt(i).findViewById(R.id.rl_root);
                if (r != null && r.getTag() instanceof TempMenu && menuId.get().equals(((TempMenu) r.getTag()).mObjectId)) row = r;
            }
        }
        JobKit.click(row);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(menuId.get(), ((TempMenu) shadowOf(screen).getResultIntent().getSerializableExtra("extra_menu")).mObjectId);
    }
}
