/*
 * Gallery fragment variant used by the photo picker. The picker type from its arguments decides
 * whether the avatar border shows, how tall the app bar is compared with the screen width, and
 * whether the crop is shrunk to a square thumbnail. The done menu item crops the image, saves it
 * to a file and returns that file to the calling activity before finishing it. onCreate reads the
 * type that the later view callbacks use.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.File;

import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.co.calralix.sybetix.fragment.GalleryFragment;
import jp.sybetix.app.android.R;

/** Gallery screen that crops the picked photo and returns it to the photo picker. */
public class PhotoPickerCropFragment extends GalleryFragment {
    /**
     * This is null when no arguments were given or the key is absent.
     */
    public PhotoPickerActivity.PhotoPickerScreen pickerType;

    @Override
    public void onCreate(@Nullable Bundle b) {
        super.onCreate(b);
        if (getArguments() != null) {
            // A missing key gives null, and null falls to the default square sizing and the plain
            // save path.
            this.pickerType = (PhotoPickerActivity.PhotoPickerScreen) getArguments().getSerializable("TYPE_SCREEN_PHOTO_PICKER");
        }
    }

    @Override
    public int getMenuResId() {
        // The done item inflated from this menu is the one handled in onOptionsItemSelected.
        return R.menu.menu_done;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (pickerType != null) {
            if (pickerType == PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE) {
                // Only the user image type shows the avatar border over the crop view.
                mImgAvatarBorder.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Sizes the app bar to the aspect ratio of the photo type. */
    @Override
    public void adjustAppBarHeight() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        if (pickerType == PhotoPickerActivity.PhotoPickerScreen.COVER_PHOTO) {
            // Dividing by 1 keeps the full width, so the cover bar is square.
            layoutParams.height = getResources().getDisplayMetrics().widthPixels / 1;
            mAppBarLayout.setLayoutParams(layoutParams);
        } else if (pickerType == PhotoPickerActivity.PhotoPickerScreen.SALON_PHOTO
                || pickerType == PhotoPickerActivity.PhotoPickerScreen.MEMO_PHOTO) {
            // Multiplying before dividing keeps precision in integer math: a 1080px wide screen
            // gives 4320 / 5 = 864px.
            layoutParams.height = 4 * (getResources().getDisplayMetrics().widthPixels) / 5;
            mAppBarLayout.setLayoutParams(layoutParams);
        } else if (pickerType == PhotoPickerActivity.PhotoPickerScreen.BANK_PHOTO) {
            // A 1080px width gives 2160 / 3 = 720px.
            layoutParams.height = getResources().getDisplayMetrics().widthPixels * 2 / 3;
            mAppBarLayout.setLayoutParams(layoutParams);
        } else {
            // Null and every other type get a square bar.
            layoutParams.height = getResources().getDisplayMetrics().widthPixels;
            mAppBarLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_item_done) {
            Bitmap bitmap = mCropImageView.getCroppedImage();
            if (pickerType == PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE) {
                // Square thumbnail of the shorter side, capped at 800px
                int altSize = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();
                // A 1200x900 crop gives 900, which is capped to 800, so the result is an 800x800
                // thumbnail. A 600x700 crop gives 600x600.
                if (altSize > 800) {
                    altSize = 800;
                }
                // OPTIONS_RECYCLE_INPUT recycles the source bitmap, so the variable is reassigned
                // to the thumbnail.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, altSize, altSize, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }
            final File file = saveBitmapToFile(bitmap);
            // With no file the item is reported as handled and no result is set, so the activity
            // stays open.
            if (file == null) {
                return true;
            }
            final Intent data = new Intent();
            // File is Serializable, so it travels in the result intent under extra_file.
            data.putExtra("extra_file", file);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
        // After finishing, the item is still passed on to the superclass handler.
        return super.onOptionsItemSelected(menuItem);
    }
}
