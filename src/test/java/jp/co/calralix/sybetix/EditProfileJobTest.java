package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.CloudApi;

import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** EditProfileFragment2 loads the nailist's page, saves name and introduction, and the page reads back. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static IxtetiaPageModel page(String userId) {
        AtomicReference<IxtetiaPageModel> got = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.getMyPageSideIxtetia(userId, (r, e) -> { err.set(e); got.set(r); });
        return JobKit.await(got, err);
    }

    @Test
    public void profileEditIsSaved() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        TopIxtetia ixtetia = page(user.getObjectId()).getUser();
        // As EditProfileFragment2's save puts the edited fields on the loaded TopIxtetia.
        ixtetia.setFullName("Hanako T7");
        ixtetia.setIntroduction("Gel nails and care.");
        AtomicReference<IxtetiaPageModel> saved = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.updateIxtetiaInfo(ixtetia, (r, e) -> { err.set(e); saved.set(r); });
        assertEquals("Gel nails and care.", JobKit.await(saved, err).getUser().getIntroduction());

        TopIxtetia reloaded = page(user.getObjectId()).getUser();
        assertEquals("Hanako T7", reloaded.getFullName());
        assertEquals("Gel nails and care.", reloaded.getIntroduction());
    }
}
