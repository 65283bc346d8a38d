package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.provider.MediaStore;

import com.parse.ParseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.gallery.multiselect.GalleryMultiSelectFragment;
import app.ui.booking.PostCreateFragment;
import jp.co.calralix.sybetix.activity.CreatePostActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.CustomerPageActivity;
import jp.co.calralix.sybetix.activity.MediaPickerActivity;
import jp.co.calralix.sybetix.fragment.CustomerPageFragment;
import jp.co.calralix.sybetix.fragment.ListTagMenuFragment;
import jp.sybetix.app.android.R;
import jp.co.calralix.sybetix.fragment.GalleryFragment;
import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity;
import jp.co.calralix.sybetix.activity.PhotoPickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Two photos of the device's media store are picked and cropped in GalleryMultiSelectActivity, then sent on through the tag menu to a post */
@RunWith(RobolectricTestRunner.class)
public class MediaPickJobTest {
    /** The device's media store images table (Robolectric has none): the rows inserted. */
    public static class MediaStoreImages extends ContentProvider {
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String[] columns = projection != null ? projection : new String[]{"_id", "_display_name", "bucket_id", "bucket_display_name", "_size", "date_added"};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                if ("bucket_id=?".equals(selection) && !args[0].equals(row.getAsString("bucket_id"))) continue;
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            row.put("_id", (long) rows.size() + 1);
            rows.add(row);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        /** A width x height PNG written to png and put in the store as a Camera photo added at dateAdded. */
        static void add(File png, int width, int height, int dateAdded) throws java.io.IOException {
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues image = new ContentValues();
            image.put("_display_name", png.getName());
            image.put("bucket_id", "camera");
            image.put("bucket_display_name", "Camera");
            image.put("_size", png.length());
            image.put("date_added", dateAdded);
            image.put("_data", png.getPath());
            Uri photo = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
            // The photo's bytes as the resolver streams them (a plain stream: Robolectric can't close a file descriptor on Java 17).
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo, () -> {
                try { return new java.io.FileInputStream(png); } catch (java.io.FileNotFoundException e) { throw new RuntimeException(e); }
            });
        }
    }

    @After
    public void reset() {
        MediaStoreImages.rows.clear();
        // Each test's store numbers its photos from 1 again: Glide's caches, keyed by a photo's uri, go with the test.
        com.bumptech.glide.Glide.tearDown();
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** The device's media store with the picker's permissions granted; the camera folder its photos go in. */
    private static File cameraFolder() {
        Robolectric.setupContentProvider(MediaStoreImages.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/Camera");
        dir.mkdirs();
        return dir;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void twoPickedNailPhotosMakeOnePost() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        File dir = cameraFolder();
        for (int i = 0; i < 2; i++) MediaStoreImages.add(new File(dir, "nail" + i + ".png"), 300, 200, i + 1);

        // As TabIxtetiaDesignFragment's "create post" button opens the picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryMultiSelectActivity.class)
                .putExtra("EXTRA_INIT_FILE_NUMBER", 0).putExtra("EXTRA_MAX_SELECT_IMAGE_NUMBER", 10)
                .putExtra("EXTRA_FORCE_SELECT_MULTIPLE_IMAGES", true).putExtra("EXTRA_IS_CREATE_POST", true)
                .putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.NAIL_PHOTO);
        GalleryMultiSelectActivity picker = Robolectric.buildActivity(GalleryMultiSelectActivity.class, intent).setup().get();
        GalleryMultiSelectFragment gallery = (GalleryMultiSelectFragment) picker.getSupportFragmentManager().getFragments().get(0);
        app.ui.binding2.GalleryMultiSelectFragmentBinding binding = (app.ui.binding2.GalleryMultiSelectFragmentBinding) gallery.binding;
        for (long end = System.currentTimeMillis() + 20000; binding.cropView.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertNotNull("the newest photo is in the crop view", binding.cropView.getDrawable());
        // With access granted, the no-access words don't show.
        assertTrue(!binding.includedPanel.getRoot().isShown());

        // A finger on the multi-select bar turns multi-select on, then a tap on the other photo of the grid adds it.
        JobKit.touch(JobKit.shown(picker, "Multiple choice"));
        assertTrue("multi-select is on", gallery.getProcessor().getMultiSelectEnabled());
        JobKit.idle(300);
        RecyclerView grid = binding.photoList;
        for (int i = 0; i < grid.getChildCount(); i++) {
            app.ui.binding2.ItemGalleryMultiSelectBinding cell = androidx.databinding.DataBindingUtil.getBinding(grid.getChildAt(i));
            if (((app.booking.data.PhotoItem) cell.getRoot().getTag()).photoId != gallery.getCurrentItem().photoId) JobKit.touch(cell.imageSelected);
        }
        for (long end = System.currentTimeMillis() + 20000; (gallery.getProcessor().getSelectedPhotos().size() < 2 || gallery.isSaving()) && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertEquals(2, gallery.getProcessor().getSelectedPhotos().size());

        JobKit.touch(JobKit.shown(picker, "Done"));
        Intent next = StartRunner.nextStarted(picker, 10000);
        assertNotNull(next);
        assertEquals(CustomActivity.ScreenType.LIST_TAG_MENU, next.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        assertEquals(2, ((ArrayList<File>) next.getSerializableExtra("extra_file_list")).size());

        // The tag-menu screen's "Private post" opens the post editor with both photos; its Done makes the post.
        CustomActivity menus = Robolectric.buildActivity(CustomActivity.class, next).setup().get();
        ListTagMenuFragment list = (ListTagMenuFragment) menus.getSupportFragmentManager().getFragments().get(0);
        for (long end = System.currentTimeMillis() + 20000; list.menus == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        JobKit.touch(JobKit.scrolledTo(JobKit.shown(menus, "Private post")));
        Intent editor = shadowOf(menus).getNextStartedActivity();
        assertEquals(CreatePostActivity.class.getName(), editor.getComponent().getClassName());
        CreatePostActivity form = Robolectric.buildActivity(CreatePostActivity.class, editor).setup().get();
        PostCreateFragment post = (PostCreateFragment) form.getSupportFragmentManager().getFragments().get(0);
        File picked = post.files.get(0);

        phoneGles2();
        // Its "Image editor": text typed on the first photo, the text bar's Back, then Done hand the pictures back to the form.
        JobKit.touch(JobKit.shown(form, "Image editor"));
        Intent editing = StartRunner.nextStarted(form, 5000);
        jp.co.calralix.sybetix.activity.PreviewImageActivity images = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.PreviewImageActivity.class, editing).setup().get();
        JobKit.idle(300);
        JobKit.touch(JobKit.shown(images, "Text input"));
        ((android.widget.EditText) images.findViewById(R.id.etChangeText)).setText("Opal shine 22");
        JobKit.touch(JobKit.shown(images, "Back"));
        jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor processor = new androidx.lifecycle.ViewModelProvider(images).get(jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor.class);
        for (long end = System.currentTimeMillis() + 20000; processor.getTempFiles().get(0).equals(picked) && System.currentTimeMillis() < end; ) JobKit.idle(40);
        JobKit.touch(JobKit.toolbarAction(images, R.string.common_done));
        shadowOf(form).receiveResult(editing, android.app.Activity.RESULT_OK, shadowOf(images).getResultIntent());

        String caption = "Two nails " + nailist.getObjectId();
        post.binding.titleInput.setText(caption);
        JobKit.touch(JobKit.toolbarAction(form, jp.sybetix.app.android.R.string.common_done));
        String where = "{\"caption\":\"" + caption + "\"}";
        for (long end = System.currentTimeMillis() + 30000; JobKit.firstRow("Post", where) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        org.json.JSONObject row = JobKit.firstRow("Post", where);
        assertEquals(2, row.getJSONArray("nailImages").length());
        // The post keeps the edited first picture at the size the editor showed it, larger than a 48 dp thumbnail, at the picked photo's ratio, which nailImageRatio gives.
        BitmapFactory.Options size = new BitmapFactory.Options(), own = new BitmapFactory.Options();
        size.inJustDecodeBounds = own.inJustDecodeBounds = true;
        try (java.io.InputStream in = new java.net.URL(row.getJSONArray("nailImages").getJSONObject(0).getString("url")).openStream()) { BitmapFactory.decodeStream(in, null, size); }
        BitmapFactory.decodeFile(picked.getPath(), own);
        float thumb = 48 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        assertTrue("picture 0 is " + size.outWidth + "x" + size.outHeight, size.outWidth > thumb && size.outHeight > thumb);
        assertEquals((float) own.outWidth / own.outHeight, (float) size.outWidth / size.outHeight, 0.02f);
        assertEquals(size.outWidth + ":" + size.outHeight, row.getString("nailImageRatio"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void avatarPickerGridShowsItsRowsAndPutsTheTouchedPhotoInTheCropView() throws Exception {
        File dir = cameraFolder();
        // The newest photo is wide, the one before it tall.
        MediaStoreImages.add(new File(dir, "wide.png"), 300, 200, 2);
        MediaStoreImages.add(new File(dir, "tall.png"), 200, 300, 1);

        // As the profile's avatar opens the picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPickerActivity.class)
                .putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE);
        PhotoPickerActivity photos = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        GalleryFragment gallery = (GalleryFragment) photos.pagerAdapter.fragments.get(0);
        for (long end = System.currentTimeMillis() + 20000; gallery.mCropImageView.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertNotNull("the newest photo is in the crop view", gallery.mCropImageView.getDrawable());
        assertTrue(gallery.mCropImageView.getDrawable().getIntrinsicWidth() > gallery.mCropImageView.getDrawable().getIntrinsicHeight());

        // The grid shows both photos' rows in the window, below the crop view.
        RecyclerView grid = gallery.mRecyclerView;
        JobKit.idle(300);
        assertTrue("the grid has a height", grid.getHeight() > 0);
        assertEquals(2, grid.getChildCount());
        android.graphics.Rect window = new android.graphics.Rect(0, 0, photos.getWindow().getDecorView().getWidth(), photos.getWindow().getDecorView().getHeight());
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.graphics.Rect row = new android.graphics.Rect();
            assertTrue("row " + i + " shows", grid.getChildAt(i).getGlobalVisibleRect(row) && window.contains(row) && row.height() == grid.getChildAt(i).getHeight());
        }

        // A finger on the second photo puts it into the crop view.
        app.ui.binding2.GalleryItemBinding second = androidx.databinding.DataBindingUtil.getBinding(grid.getChildAt(1));
        assertEquals(MediaStoreImages.rows.get(1).getAsLong("_id").longValue(), ((app.booking.data.PhotoItem) second.getRoot().getTag()).photoId);
        JobKit.touch(second.image);
        for (long end = System.currentTimeMillis() + 20000; gallery.mCropImageView.getDrawable().getIntrinsicHeight() <= gallery.mCropImageView.getDrawable().getIntrinsicWidth() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertTrue("the tall photo is in the crop view", gallery.mCropImageView.getDrawable().getIntrinsicHeight() > gallery.mCropImageView.getDrawable().getIntrinsicWidth());
    }

    @Test // The signed-in customer's page camera: the photo picked in MediaPickerActivity goes through the tag-menu screen to the post editor, whose Done posts it.
    @Config(qualifiers = "w360dp-h640dp")
    public void photoOfTheCustomerPageCameraIsPosted() throws Exception {
        File dir = cameraFolder();
        MediaStoreImages.add(new File(dir, "camera.png"), 300, 300, 1);
        ParseUser me = JobKit.signUp("CUSTOMER");
        CustomerPageActivity own = Robolectric.buildActivity(CustomerPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomerPageActivity.class)
                .putExtra("extra_user_object_id", me.getObjectId())).setup().get();
        CustomerPageFragment page = (CustomerPageFragment) own.getSupportFragmentManager().getFragments().get(0);
        for (long end = System.currentTimeMillis() + 20000; page.customer == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(300);
        JobKit.touch(JobKit.shown(own, "Camera"));
        Intent picking = StartRunner.nextStarted(own, 5000);
        assertEquals(MediaPickerActivity.class.getName(), picking.getComponent().getClassName());

        // The picker's newest photo, then its Next.
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, picking).setup().get();
        GalleryFragment gallery = (GalleryFragment) picker.pagerAdapter.fragments.get(0);
        for (long end = System.currentTimeMillis() + 20000; gallery.mCropImageView.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        JobKit.touch(JobKit.toolbarAction(picker, R.string.common_next));
        Intent tagging = StartRunner.nextStarted(picker, 10000);
        assertEquals(CustomActivity.ScreenType.LIST_TAG_MENU, tagging.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));

        // The tag-menu screen's post without a menu opens the post editor with the photo.
        CustomActivity tags = Robolectric.buildActivity(CustomActivity.class, tagging).setup().get();
        ListTagMenuFragment list = (ListTagMenuFragment) tags.getSupportFragmentManager().getFragments().get(0);
        for (long end = System.currentTimeMillis() + 20000; list.menus == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        JobKit.touch(JobKit.scrolledTo(list.tvOtherPost));
        CreatePostActivity editor = Robolectric.buildActivity(CreatePostActivity.class, StartRunner.nextStarted(tags, 5000)).setup().get();
        PostCreateFragment form = (PostCreateFragment) editor.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, form.files.size());
        for (long end = System.currentTimeMillis() + 20000; form.binding.imageThird.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertNotNull("the editor shows the photo", form.binding.imageThird.getDrawable());

        // Its Done creates the post with the photo.
        String caption = "Camera post " + me.getObjectId();
        form.binding.titleInput.setText(caption);
        JobKit.touch(JobKit.toolbarAction(editor, R.string.common_done));
        String where = "{\"caption\":\"" + caption + "\"}";
        for (long end = System.currentTimeMillis() + 30000; JobKit.firstRow("Post", where) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull("no post", JobKit.firstRow("Post", where));
        assertEquals(1, JobKit.firstRow("Post", where).getJSONArray("nailImages").length());
    }

    @Test // The camera's picker is refused access to the photos, which is given later in the settings: back on the picker, the gallery shows the photo and its Next, which goes on to the tag-menu screen.
    @Config(qualifiers = "w360dp-h640dp")
    public void accessGivenLaterShowsTheGalleryAndItsNext() throws Exception {
        Robolectric.setupContentProvider(MediaStoreImages.class, "media");
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/Camera");
        dir.mkdirs();
        MediaStoreImages.add(new File(dir, "later.png"), 300, 300, 1);
        JobKit.signUp("CUSTOMER");
        org.robolectric.android.controller.ActivityController<MediaPickerActivity> screen = Robolectric.buildActivity(MediaPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MediaPickerActivity.class)).setup();
        MediaPickerActivity picker = screen.get();
        // The system's question for the photos, refused: the gallery shows its access panel.
        picker.onRequestPermissionsResult(300, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        JobKit.idle(300);
        GalleryFragment gallery = (GalleryFragment) picker.pagerAdapter.fragments.get(0);
        assertTrue(gallery.mLnPermission.isShown());

        // Access given in the settings, then back to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.pause().stop().restart().start().resume();
        for (long end = System.currentTimeMillis() + 20000; gallery.mCropImageView.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertNotNull("the photo is in the crop view", gallery.mCropImageView.getDrawable());
        View next = JobKit.toolbarAction(picker, R.string.common_next);
        assertNotNull("the picker shows its Next", next);
        JobKit.touch(next);
        Intent tagging = StartRunner.nextStarted(picker, 10000);
        assertEquals(CustomActivity.ScreenType.LIST_TAG_MENU, tagging.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
    }

    /** The editor's previews draw with OpenGL ES 2.0, which a phone has. */
    private static void phoneGles2() {
        android.content.pm.ConfigurationInfo gles2 = new android.content.pm.ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
    }

    /** The image editor, opened on that many new 600px pictures as the post form's "edit" opens it, at the post's 600:800. */
    private static org.robolectric.android.controller.ActivityController<jp.co.calralix.sybetix.activity.PreviewImageActivity> openEditor(int pictures) throws Exception {
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < pictures; i++) {
            File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "edit" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            files.add(png);
        }
        phoneGles2();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.PreviewImageActivity.class)
                .putExtra("extra_file_list", files).putExtra("extra_image_ratio", "600:800");
        org.robolectric.android.controller.ActivityController<jp.co.calralix.sybetix.activity.PreviewImageActivity> screen =
                Robolectric.buildActivity(jp.co.calralix.sybetix.activity.PreviewImageActivity.class, intent).setup();
        JobKit.idle(300);
        return screen;
    }

    @Test // The phone turns on the image editor: the page it brings back still opens the text's input on the photo.
    @Config(qualifiers = "w360dp-h640dp")
    public void turnedImageEditorStillTakesText() throws Exception {
        org.robolectric.android.controller.ActivityController<jp.co.calralix.sybetix.activity.PreviewImageActivity> screen = openEditor(1);
        screen.recreate();
        JobKit.idle(300);
        JobKit.touch(JobKit.shown(screen.get(), "Text input"));
        assertTrue("no text input", screen.get().findViewById(R.id.etChangeText).isShown() && screen.get().findViewById(R.id.etChangeText).hasFocus());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void imageEditorHandsBackBothPictures() throws Exception {
        JobKit.signUp("IXTETIA");
        jp.co.calralix.sybetix.activity.PreviewImageActivity editor = openEditor(2).get();
        @SuppressWarnings("unchecked") ArrayList<File> files = (ArrayList<File>) editor.getIntent().getSerializableExtra("extra_file_list");
        // It opens with the photos whole on the screen; its text control, touched, opens the text's input on the photo.
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("photos off the screen", editor.findViewById(R.id.vpImages).getGlobalVisibleRect(seen) && seen.height() == editor.findViewById(R.id.vpImages).getHeight());
        // The first page shows its photo inside it, at more than a 48dp thumbnail.
        app.editimage.ui.EditImagesFragment editing = (app.editimage.ui.EditImagesFragment) editor.getSupportFragmentManager().getFragments().get(0);
        View page = editing.getChildFragmentManager().findFragmentByTag("f0").requireView();
        android.widget.ImageView photo = page.findViewById(R.id.imgPreviewImageContent);
        for (long end = System.currentTimeMillis() + 20000; photo.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        android.graphics.Rect pageSeen = new android.graphics.Rect();
        assertTrue("photo out of its page", photo.getGlobalVisibleRect(seen) && page.getGlobalVisibleRect(pageSeen) && pageSeen.contains(seen));
        float dp = editor.getResources().getDisplayMetrics().density;
        assertTrue("photo at " + photo.getDrawable().getIntrinsicWidth() + " px", photo.getDrawable().getIntrinsicWidth() > 48 * dp);
        JobKit.touch(JobKit.shown(editor, "Text input"));
        assertTrue("no text input", editor.findViewById(R.id.etChangeText).isShown() && editor.findViewById(R.id.etChangeText).hasFocus());
        // The words typed there go on the photo; the text tools' Back saves the photo with them.
        ((android.widget.EditText) page.findViewById(R.id.etChangeText)).setText("Opal shine 22");
        JobKit.touch(JobKit.shown(editor, "Back"));
        for (long end = System.currentTimeMillis() + 20000; editing.getProcessor().getTempFiles().get(0).equals(files.get(0)) && System.currentTimeMillis() < end; ) JobKit.idle(40);
        // Its crop control, tapped where its word shows, opens the crop screen on the picture shown.
        ArrayList<View> words = new ArrayList<>();
        editor.getWindow().getDecorView().findViewsWithText(words, editor.getString(jp.sybetix.app.android.R.string.word_crop_image), View.FIND_VIEWS_WITH_TEXT);
        View cropControl = words.get(0);
        while (!cropControl.isClickable()) cropControl = (View) cropControl.getParent();
        assertTrue(cropControl.isShown());
        JobKit.click(cropControl);
        Intent cropIntent = StartRunner.nextStarted(editor, 5000);
        assertEquals(CustomActivity.ScreenType.CROP_IMAGE, cropIntent.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));

        // Left with back, the crop changes nothing: Done hands back both pictures, the first with its words, at more than 48dp.
        shadowOf(editor).receiveResult(cropIntent, android.app.Activity.RESULT_CANCELED, null);
        JobKit.click(JobKit.toolbarAction(editor, jp.sybetix.app.android.R.string.common_done));
        JobKit.idle(100);
        assertTrue(editor.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(editor).getResultCode());
        List<?> back = (List<?>) shadowOf(editor).getResultIntent().getSerializableExtra("extra_file_list");
        assertEquals(files.get(1), back.get(1));
        BitmapFactory.Options edited = new BitmapFactory.Options();
        edited.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(((File) back.get(0)).getPath(), edited);
        assertTrue("picture handed back at " + edited.outWidth + "x" + edited.outHeight, edited.outWidth > 48 * dp && edited.outHeight > 48 * dp);

        // The crop screen as that control opens it: its "Close" leaves with no picture.
        CustomActivity closed = Robolectric.buildActivity(CustomActivity.class, cropIntent).setup().get();
        JobKit.idle(100);
        JobKit.click(JobKit.shown(closed, "Close"));
        assertTrue(closed.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
        // Its "Save" cuts the 3:4 frame it shows of the 600x600 picture.
        CustomActivity crop = Robolectric.buildActivity(CustomActivity.class, cropIntent).setup().get();
        app.ui.binding2.FragmentCropImageBinding cropping = (app.ui.binding2.FragmentCropImageBinding) ((app.ui.booking.CropImageFragment) crop.getSupportFragmentManager().getFragments().get(0)).binding;
        for (long end = System.currentTimeMillis() + 20000; cropping.cropImageView.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        JobKit.click(JobKit.shown(crop, "Save"));
        for (long end = System.currentTimeMillis() + 20000; !crop.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(((File) shadowOf(crop).getResultIntent().getSerializableExtra("extra_file")).getPath(), size);
        assertEquals(3 * size.outHeight, 4 * size.outWidth, 8);
    }
}
