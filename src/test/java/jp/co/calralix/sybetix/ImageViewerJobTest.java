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
import java.util.List;

import app.chat.messages.ConversationFragment;
import app.chat.messages.MessageAdapter;
import app.util.BindingAdapters;

import jp.co.calralix.sybetix.activity.ImageViewerActivity;
import jp.co.calralix.sybetix.activity.MessengerActivity;
import jp.co.calralix.sybetix.fragment.ImageViewerFragment;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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

    @Test // A touch on a chat's picture opens the viewer, whose picture takes the page, and a touch on its Download saves it.
    @Config(qualifiers = "w360dp-h640dp")
    public void chatPictureOpensWideAndItsSaveControlSaves() throws Exception {
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        ParseUser.logOut();
        ParseUser me = JobKit.signUp("CUSTOMER");
        ParseFile picture = new ParseFile("design.png", Base64.decode(PNG, Base64.DEFAULT), "image/png");
        picture.save();
        assertTrue(JobKit.asUser(me.getSessionToken(), "POST", "/functions/createMessage", "{\"receiverId\":\"" + nailistId
                + "\",\"image\":{\"name\":\"" + picture.getName() + "\",\"url\":\"" + picture.getUrl() + "\"}}").has("result"));
        BindingAdapters.openChat(RuntimeEnvironment.getApplication(), null, List.of(me.getObjectId(), nailistId), null, "nailist");
        MessengerActivity room = Robolectric.buildActivity(MessengerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ConversationFragment chat = (ConversationFragment) room.getSupportFragmentManager().findFragmentById(R.id.messenger_fl_content);
        MessageAdapter.MessageViewHolder row = null;
        for (long end = System.currentTimeMillis() + 20000; (row == null || row.getImageView().getDrawable() == null) && System.currentTimeMillis() < end; JobKit.idle(100))
            row = (MessageAdapter.MessageViewHolder) chat.binding.messageList.findViewHolderForAdapterPosition(0);
        android.widget.ImageView thumbnail = row.getImageView();
        JobKit.touch(thumbnail);

        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        ImageViewerFragment viewer = (ImageViewerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        for (long end = System.currentTimeMillis() + 20000; viewer.touchImageView.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertTrue("the viewer's picture is " + viewer.touchImageView.getWidth() + " px wide, the chat's " + thumbnail.getWidth(),
                viewer.touchImageView.isShown() && viewer.touchImageView.getWidth() > thumbnail.getWidth());
        // The manifest's provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JobKit.touch(JobKit.shown(activity, activity.getString(R.string.word_download)));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        for (long end = System.currentTimeMillis() + 20000; (dir.listFiles() == null || dir.listFiles().length == 0) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertTrue(dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
    }
}
