package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.IxtetiaMenuActivity;
import jp.co.calralix.sybetix.fragment.AddMenuFragment;
import jp.co.calralix.sybetix.model.gson.MenuCategory;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A nailist with no menus taps "Add menu" on her menu screen, fills the add form and saves; the menu is listed in place
 * of the empty-list words, and an edit without photo (AddMenuFragment's updateMenu) renames it; a second menu,
 * recommended, heads the menu screen, and with nine menus "Add menu" still shows below her list and adds a tenth.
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
        TopIxtetia me = new TopIxtetia();
        me.objectId = user.getObjectId();
        // With no menus her menu screen says so and offers "Add menu", which opens the add form.
        IxtetiaMenuActivity menus = openMenus(me);
        View window = menus.getWindow().getDecorView();
        String none = menus.getString(R.string.no_data_let_create_menu);
        for (long end = System.currentTimeMillis() + 20000; !said(window, none) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        JobKit.shownIn(window, none);
        JobKit.shownIn(window, menus.getString(R.string.no_data_tap_plus_icon_below_and_create_menu));
        addMenu(menus, "T7 one colour");
        TempMenu created = onlyMenu(user.getObjectId());
        assertEquals("T7 one colour", created.mTitle);
        RecyclerView rows = menus.childFragment.recyclerView;
        for (long end = System.currentTimeMillis() + 20000; said(window, none) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertFalse(said(window, none));
        assertFalse(said(window, menus.getString(R.string.no_data_tap_plus_icon_below_and_create_menu)));
        JobKit.shownIn(rows, "T7 one colour");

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

        // A second menu of the category, recommended as AddRecommendMenuActivity does: the menu screen lists it first.
        params.remove("menuId");
        params.put("title", "T7 care");
        params.put("categoryId", JobKit.menuGroups(user.getObjectId(), false).get(0).getObjectId());
        String care = (String) ParseCloud.callFunction(ApiFunction.createMenu.toString(), params);
        AtomicReference<String> recommended = new AtomicReference<>();
        CloudApi.setRecommendMenu(care, (r, e) -> recommended.set(e == null ? r : e.getMessage()));
        assertEquals(care, JobKit.await(recommended));
        // Seven more: nine menus fill her screen, and "Add menu" stays on it below the list.
        for (int i = 3; i <= 9; i++) {
            params.put("title", "T7 extra " + i);
            ParseCloud.callFunction(ApiFunction.createMenu.toString(), params);
        }
        menus = openMenus(me);
        rows = menus.childFragment.recyclerView;
        for (long end = System.currentTimeMillis() + 20000; (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 12) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertEquals(menus.getString(R.string.top_recommend), title(rows, 0));
        assertEquals("T7 care", title(rows, 1));
        assertEquals(12, rows.getAdapter().getItemCount());
        addMenu(menus, "T7 tenth");
        for (long end = System.currentTimeMillis() + 20000; rows.getAdapter().getItemCount() < 13 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        ArrayList<MenuCategory> groups = JobKit.menuGroups(user.getObjectId(), false);
        assertEquals(10, groups.get(groups.size() - 1).getMenus().size());
        // Her list scrolls to the last menu.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        JobKit.idle(200);
        onScreen(menus, JobKit.shownIn(rows, "T7 tenth"));
    }

    private static IxtetiaMenuActivity openMenus(TopIxtetia me) {
        return Robolectric.buildActivity(IxtetiaMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IxtetiaMenuActivity.class).putExtra("extra_ixtetia", me)).setup().get();
    }

    /** Taps "Add menu" where it shows on the menu screen, saves the add form it opens, and hands the result back. */
    private static void addMenu(IxtetiaMenuActivity menus, String name) throws Exception {
        View add = JobKit.shown(menus, menus.getString(R.string.title_add_menu));
        onScreen(menus, add);
        JobKit.click(add);
        Intent started = shadowOf(menus).getNextStartedActivityForResult().intent;
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, started).setup().get();
        AddMenuFragment form = (AddMenuFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; form.spCategory.getCount() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(40);
        form.etMenuName.setText(name);
        form.etMenuDescription.setText("gel");
        form.etPrice.setText("4500");
        form.spCategory.setSelection(1);
        form.spRecurieTime.setSelection(2);
        JobKit.idle(300);
        JobKit.click(form.btSave);
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertTrue(screen.isFinishing());
        shadowOf(menus).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The view lies whole within the screen's window. */
    private static void onScreen(IxtetiaMenuActivity screen, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue("at " + at[1], at[1] >= 0 && at[1] + v.getHeight() <= screen.getWindow().getDecorView().getHeight());
    }

    private static boolean said(View window, String word) {
        ArrayList<View> found = new ArrayList<>();
        window.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) return true;
        return false;
    }

    private static String title(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }
}
