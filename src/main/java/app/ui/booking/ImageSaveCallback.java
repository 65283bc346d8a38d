/*
 * Finishes an image save once Picasso has loaded the post image into an ImageView: the loading
 * indicator is hidden on both success and error, and on success the displayed bitmap is written to
 * a file. The file name comes from the constructor and the extension from the post's nail image.
 * When the file exists, a success toast is shown and the path is handed to the media scanner so
 * the image is indexed for other apps.
 */
package app.ui.booking;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

import jp.sybetix.app.android.R;

import app.util.BindingAdapters;
import com.squareup.picasso.Callback;

public class ImageSaveCallback implements Callback {
    public final PostDetailFragment fragment;
    public final ImageView imageView;
    public final String fileName;


    public ImageSaveCallback(PostDetailFragment fragment, ImageView imageView, String fileName) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess() {
        fragment.hideLoading();

        // Assumes the view's drawable is a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        Bitmap bitmapToSave = ((BitmapDrawable) this.imageView.getDrawable()).getBitmap();

        final File saveFile = BindingAdapters.saveBitmapToFile(
                bitmapToSave, fileName,
                BindingAdapters.getFileExtension(this.fragment.post.getNailImage())
        );

        if (saveFile.exists()) {
            Toast.makeText(fragment.getMainActivity(), R.string.alert_save_image_success, Toast.LENGTH_LONG).show();

            MediaScannerConnection.scanFile(fragment.getMainActivity(), new String[]{saveFile.getAbsolutePath()},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            String logDebug = "-> uri=" + uri;
                        }
                    });
        }
    }

    @Override
    public void onError(Exception e) {
        this.fragment.hideLoading();
    }
}
