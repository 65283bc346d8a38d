package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.repository.IxtetiaRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.MenuCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A nailist creates a menu (AddMenuFragment's createMenu call), edits it (updateMenu) and sees it in the menu list (TabIxtetiaMenuFragment). */
@RunWith(RobolectricTestRunner.class)
public class MenuJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void createdMenuIsListed() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");

        AtomicReference<ArrayList<HashMap<String, Object>>> cats = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.getNormalMenuCategories((r, e) -> { err.set(e); cats.set(r); });
        String categoryId = (String) JobKit.await(cats, err).get(0).get("objectId");

        // As AddMenuFragment.save builds and sends it in add mode.
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("price", 4500);
        params.put("time", 60);
        params.put("detail", "gel");
        params.put("title", "T7 one colour");
        params.put("categoryId", categoryId);
        params.put("isTutorialProcess", false);
        params.put("repeatType", "NEW");
        AtomicReference<Object> created = new AtomicReference<>();
        ParseCloud.callFunctionInBackground(ApiFunction.createMenu.toString(), params, (r, e) -> { err.set(e); created.set(r); });
        Object menuId = JobKit.await(created, err);
        // Edit mode: the same keys with the menu's id, no photo.
        params.put("title", "T7 two colours");
        params.put("menuId", menuId);
        assertEquals(menuId, ParseCloud.callFunction(ApiFunction.updateMenu.toString(), params));

        AtomicReference<ArrayList<MenuCategory>> listed = new AtomicReference<>();
        new IxtetiaRepository().api.getMenusByUser(user.getObjectId(), false, "en")
                .runCallback((ArrayList<MenuCategory> r, ParseException e) -> { err.set(e); listed.set(r); });
        ArrayList<MenuCategory> groups = JobKit.await(listed, err);
        assertEquals(1, groups.size());
        assertEquals(1, groups.get(0).getMenus().size());
        assertEquals(menuId, groups.get(0).getMenus().get(0).mObjectId);
        assertEquals("T7 two colours", groups.get(0).getMenus().get(0).mTitle);
    }
}
