package jp.co.calralix.sybetix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;

import com.parse.ParseFile;
import com.squareup.picasso.PicassoProvider;
import com.parse.ParseUser;

import java.io.File;

import jp.co.calralix.sybetix.activity.ImageViewerActivity;
import jp.co.calralix.sybetix.fragment.ImageViewerFragment;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image viewer shows a stored picture full screen and saves it to Pictures. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerJobTest {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void storedPictureIsShownAndSaved() throws Exception {
        JobKit.signUp("CUSTOMER");
        ParseFile picture = new ParseFile("design.png", Base64.decode(PNG, Base64.DEFAULT), "image/png");
        picture.save();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("extra_image_url", picture.getUrl());
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        ImageViewerFragment viewer = (ImageViewerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        for (long end = System.currentTimeMillis() + 20000; viewer.touchImageView.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull(viewer.touchImageView.getDrawable());
        // The manifest's provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.rootView.findViewById(R.id.img_download).performClick();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        for (long end = System.currentTimeMillis() + 20000; (dir.listFiles() == null || dir.listFiles().length == 0) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertTrue(dir.listFiles() != null && dir.listFiles().length == 1);
        assertTrue(dir.listFiles()[0].length() > 0);
    }
}
