package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.parse.model.AppUser;
import app.repository.IxtetiaRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.MenuCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: a nailist creates a menu (AddMenuFragment's createMenu call) and sees it in the menu list (TabIxtetiaMenuFragment). */
@RunWith(RobolectricTestRunner.class)
public class MenuJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static <T> T await(AtomicReference<T> ref, AtomicReference<ParseException> err) {
        for (int i = 0; i < 200 && ref.get() == null && err.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertNull(err.get());
        return ref.get();
    }

    @Test
    public void createdMenuIsListed() throws Exception {
        ParseUser user = new AppUser();
        user.setUsername("t7menu" + UUID.randomUUID().toString().substring(0, 8));
        user.setPassword("t7-password");
        user.put("role", "IXTETIA");
        user.signUp();

        AtomicReference<ArrayList<HashMap<String, Object>>> cats = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.getNormalMenuCategories((r, e) -> { err.set(e); cats.set(r); });
        String categoryId = (String) await(cats, err).get(0).get("objectId");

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
        Object menuId = await(created, err);

        AtomicReference<ArrayList<MenuCategory>> listed = new AtomicReference<>();
        new IxtetiaRepository().api.getMenusByUser(user.getObjectId(), false, "en")
                .runCallback((ArrayList<MenuCategory> r, ParseException e) -> { err.set(e); listed.set(r); });
        ArrayList<MenuCategory> groups = await(listed, err);
        assertEquals(1, groups.size());
        assertEquals(1, groups.get(0).getMenus().size());
        assertEquals(menuId, groups.get(0).getMenus().get(0).mObjectId);
        assertEquals("T7 one colour", groups.get(0).getMenus().get(0).mTitle);
    }
}
