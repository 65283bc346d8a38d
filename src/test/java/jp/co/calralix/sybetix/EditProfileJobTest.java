package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.CloudApi;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.activity.EditIxtetiaProfileActivity;
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On EditIxtetiaProfileActivity a nailist with avatar and salon photo edits name, full name and introduction in the fields shown and saves; the page reads back. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static TopIxtetia page(String userId) {
        AtomicReference<IxtetiaPageModel> got = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.getMyPageSideIxtetia(userId, (r, e) -> { err.set(e); got.set(r); });
        return JobKit.await(got, err).getUser();
    }

    @Test
    public void profileEditIsSaved() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getObjectId());
        ParseCloud.callFunction("createProfileForIxtetia", params);
        // What the set-up wizard leaves: an avatar, the names and a salon photo.
        String image = JobKit.master("POST", "/classes/Image", "{\"type\":\"AVATAR\"}").getString("objectId");
        JobKit.master("PUT", "/users/" + user.getObjectId(), "{\"avatar\":" + JobKit.ptr("Image", image) + ",\"fullName\":\"Hanako\",\"phonetic\":\"はなこ\"}");
        String profile = JobKit.firstRow("Profile", "{\"user\":" + JobKit.ptr("_User", user.getObjectId()) + "}").getString("objectId");
        JobKit.master("PUT", "/classes/Profile/" + profile, "{\"salonPhotoIds\":[\"" + image + "\"]}");
        user.fetch();

        EditIxtetiaProfileActivity screen = Robolectric.buildActivity(EditIxtetiaProfileActivity.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        // The user waits for her loaded full name and types in the fields the screen shows first under each hint.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            EditText shown = field(decor, screen.getString(R.string.label_full_name));
            if (shown != null && "Hanako".contentEquals(shown.getText())) break;
        }
        String handle = "hanako_" + System.nanoTime() % 1000000000L;
        field(decor, screen.getString(R.string.word_name)).setText(handle);
        field(decor, screen.getString(R.string.label_full_name)).setText("Hanako T7");
        field(decor, screen.getString(R.string.label_profile)).setText("Gel nails and care.");
        JobKit.toolbarAction(screen, R.string.common_save).performClick();
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertTrue(screen.isFinishing());

        TopIxtetia reloaded = page(user.getObjectId());
        assertEquals(handle, reloaded.getUsername());
        assertEquals("Hanako T7", reloaded.getFullName());
        assertEquals("Gel nails and care.", reloaded.getIntroduction());
    }

    /** The first field under v that shows, with a size, the hint given. */
    private static EditText field(View v, String hint) {
        if (v instanceof EditText && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText f = field(((ViewGroup) v).getChildAt(i), hint);
            if (f != null) return f;
        }
        return null;
    }
}
