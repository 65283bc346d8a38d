package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.ui.booking.PostCreateFragment;
import jp.co.calralix.sybetix.activity.CreatePostActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.fragment.ListTagMenuFragment;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tagging a menu on a post: the post form's menu row opens CustomActivity(LIST_TAG_MENU); the menu tapped there is saved with the post. */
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

        // A post form with one picture; its menu row opens the menu list for a result.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "menu_post_" + menuId.get() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<File> files = new ArrayList<>();
        files.add(png);
        CreatePostActivity form = Robolectric.buildActivity(CreatePostActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreatePostActivity.class)
                .putExtra("extra_file_list", files).putExtra("extra_is_nail_image", false)).setup().get();
        PostCreateFragment fields = (PostCreateFragment) form.getSupportFragmentManager().getFragments().get(0);
        String caption = "Menu post " + menuId.get();
        fields.binding.titleInput.setText(caption);
        assertTrue(fields.binding.contentLayout.getHeight() > 0); // the menu row has a size to tap
        fields.binding.contentLayout.performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        ListTagMenuFragment list = (ListTagMenuFragment) screen.getSupportFragmentManager().getFragments().get(0);
        for (long end = System.currentTimeMillis() + 20000; list.menus == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        // A name that no menu has, typed in the search field, says so; Delete clears it and the list comes back.
        JobKit.field(list.requireView(), "Search").setText("No such menu " + menuId.get());
        android.widget.TextView none = list.requireView().findViewById(R.id.tv_no_data);
        for (long end = System.currentTimeMillis() + 20000; !none.isShown() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        JobKit.idle(50);
        assertTrue(none.isShown() && none.getWidth() > 0 && none.getHeight() > 0);
        assertEquals("No data", none.getText().toString());
        JobKit.click(JobKit.shown(screen, "Delete"));
        View row = null;
        RecyclerView rv = list.mRecyclerView;
        for (long end = System.currentTimeMillis() + 20000; row == null && System.currentTimeMillis() < end; JobKit.idle(50)) {
            for (int i = 0; i < rv.getChildCount() && row == null; i++) {
                View r = rv.getChildAt(i).findViewById(R.id.rl_root);
                if (r != null && r.isShown() && r.getTag() instanceof TempMenu && menuId.get().equals(((TempMenu) r.getTag()).mObjectId)) row = r;
            }
        }
        // its section's header is one line: the menu's row shows on the first screen, with a size
        assertTrue(row.getHeight() > 0 && row.getGlobalVisibleRect(new android.graphics.Rect()));
        JobKit.click(row);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(form).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("Tag menu", fields.binding.textThird.getText().toString());

        // Done uploads the picture and saves the post with its menu.
        JobKit.toolbarAction(form, R.string.common_done).performClick();
        String where = "{\"caption\":\"" + caption + "\"}";
        for (long end = System.currentTimeMillis() + 30000; JobKit.firstRow("Post", where) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JSONObject stored = JobKit.firstRow("Post", where);
        assertEquals(menuId.get(), stored.getJSONArray("taggedMenus").getJSONObject(0).getString("objectId"));
    }
}
