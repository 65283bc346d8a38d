package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.fragment.AddMenuFragment;
import jp.co.calralix.sybetix.model.gson.MenuCategory;
import jp.co.calralix.sybetix.model.gson.TempMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A nailist fills CustomActivity(ADD_MENU) and saves; the menu is listed (TabIxtetiaMenuFragment's list), and an
 * edit without photo (AddMenuFragment's updateMenu) renames it.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static TempMenu onlyMenu(String userId) {
        ArrayList<MenuCategory> groups = JobKit.menuGroups(userId, false);
        assertEquals(1, groups.size());
        assertEquals(1, groups.get(0).getMenus().size());
        return groups.get(0).getMenus().get(0);
    }

    @Test
    public void createdMenuIsListedAndEdited() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, CustomActivity.createScreenIntent(
                RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.ADD_MENU, new Bundle())).setup().get();
        AddMenuFragment form = (AddMenuFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; form.spCategory.getCount() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(40);
        form.etMenuName.setText("T7 one colour");
        form.etMenuDescription.setText("gel");
        form.etPrice.setText("4500");
        form.spCategory.setSelection(1);
        form.spRecurieTime.setSelection(2);
        JobKit.idle(300);
        JobKit.click(form.btSave);
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertTrue(screen.isFinishing());
        TempMenu created = onlyMenu(user.getObjectId());
        assertEquals("T7 one colour", created.mTitle);

        // As AddMenuFragment.submitMenu sends an edit without photo.
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("price", 4500);
        params.put("time", created.mTime);
        params.put("title", "T7 two colours");
        params.put("isTutorialProcess", false);
        params.put("repeatType", "ALL");
        params.put("menuId", created.mObjectId);
        assertEquals(created.mObjectId, ParseCloud.callFunction(ApiFunction.updateMenu.toString(), params));
        assertEquals("T7 two colours", onlyMenu(user.getObjectId()).mTitle);
    }
}
