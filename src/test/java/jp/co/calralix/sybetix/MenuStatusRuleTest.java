package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.ixtetia.menu.booking.MenuViewModel;
import app.parse.model.Menu2;
import app.repository.IxtetiaRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.MenuCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A menu the nailist disables (TabIxtetiaMenuFragment's INACTIVE) leaves the public page; enabled (ACTIVE) it is back. */
@RunWith(RobolectricTestRunner.class)
public class MenuStatusRuleTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static int publicMenus(String userId) {
        AtomicReference<ArrayList<MenuCategory>> listed = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        new IxtetiaRepository().api.getMenusByUser(userId, true, "en").runCallback((ArrayList<MenuCategory> r, ParseException e) -> { err.set(e); listed.set(r); });
        return JobKit.await(listed, err).stream().mapToInt(group -> group.getMenus().size()).sum();
    }

    private static void setState(String menuId, Menu2.Availability state) throws Exception {
        Resource<Object> result = JobKit.settle(new MenuViewModel(new IxtetiaRepository()).loadMenu(menuId, state));
        assertEquals(String.valueOf(result.exception), ResultStatus.SUCCESS, result.status);
        assertEquals(state.toString(), JobKit.master("GET", "/classes/Menu/" + menuId, null).getString("state"));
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

        setState(menuId, Menu2.Availability.INACTIVE);
        assertEquals(0, publicMenus(user.getObjectId()));
        setState(menuId, Menu2.Availability.ACTIVE);
        assertEquals(1, publicMenus(user.getObjectId()));
    }
}
