package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.activity.DeepLinkActivity;
import jp.co.calralix.sybetix.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A deep link's last path segment (a user id) opens MainActivity on that user. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void userLinkOpensMainOnThatUser() throws Exception {
        JobKit.signUp("CUSTOMER");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/ixtetia/abc123XYZ"));
        link.setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity.class);
        Intent next = StartRunner.nextStarted(Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get(), 10000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("abc123XYZ", next.getStringExtra("extra_user_object_id"));
    }
}
