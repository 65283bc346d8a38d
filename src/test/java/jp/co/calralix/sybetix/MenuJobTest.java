package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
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
 * A nailist fills CustomActivity(ADD_MENU) and saves; the menu is listed (TabIxtetiaMenuFragment's list), and an
 * edit without photo (AddMenuFragment's updateMenu) renames it; a second menu, recommended, heads the menu screen.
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

        // A second menu of the category, recommended as AddRecommendMenuActivity does: the menu screen lists it first.
        params.remove("menuId");
        params.put("title", "T7 care");
        params.put("categoryId", JobKit.menuGroups(user.getObjectId(), false).get(0).getObjectId());
        String care = (String) ParseCloud.callFunction(ApiFunction.createMenu.toString(), params);
        AtomicReference<String> recommended = new AtomicReference<>();
        CloudApi.setRecommendMenu(care, (r, e) -> recommended.set(e == null ? r : e.getMessage()));
        assertEquals(care, JobKit.await(recommended));
        TopIxtetia me = new TopIxtetia();
        me.objectId = user.getObjectId();
        IxtetiaMenuActivity menus = Robolectric.buildActivity(IxtetiaMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IxtetiaMenuActivity.class).putExtra("extra_ixtetia", me)).setup().get();
        RecyclerView rows = menus.childFragment.recyclerView;
        for (long end = System.currentTimeMillis() + 20000; (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 5) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(menus.getString(R.string.top_recommend), title(rows, 0));
        assertEquals("T7 care", title(rows, 1));
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    private static String title(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }
}
