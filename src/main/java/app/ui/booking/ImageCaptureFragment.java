package app.ui.booking;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.io.File;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.PhotoPickerActivity;

import app.client.android.core.gallery.BaseImageFragment;

/**
 * The camera tab of PhotoPickerActivity. A taken picture goes to the crop screen
 * (CustomActivity CROP_IMAGE) at the aspect ratio of the photo type; the crop screen's RESULT_OK
 * (the cropped file under "extra_file") is what PhotoPickerActivity forwards to its caller, the
 * same result the library tab (PhotoPickerCropFragment) gives.
 */
public class ImageCaptureFragment extends BaseImageFragment {

    /** Request code of the crop screen; its result is forwarded by PhotoPickerActivity. */
    public static final int REQUEST_CROP = 400;

    public PhotoPickerActivity.PhotoPickerScreen pickerType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pickerType = (PhotoPickerActivity.PhotoPickerScreen) getArguments().getSerializable("TYPE_SCREEN_PHOTO_PICKER");
        }
    }

    /**
     * The width:height the photo type is shown at, as PhotoPickerCropFragment sizes its crop
     * area: salon and memo photos 5:4, bank photos 3:2, all others (user image, cover) square.
     */
    public final String cropRatio() {
        if (pickerType == PhotoPickerActivity.PhotoPickerScreen.SALON_PHOTO
                || pickerType == PhotoPickerActivity.PhotoPickerScreen.MEMO_PHOTO) {
            return "5:4";
        } else if (pickerType == PhotoPickerActivity.PhotoPickerScreen.BANK_PHOTO) {
            return "3:2";
        }
        return "1:1";
    }

    @Override
    public void onImageCaptured(File file) {
        Intent intent = new Intent(getContext(), CustomActivity.class);
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.CROP_IMAGE);
        intent.putExtra("EXTRA_IMAGE_RATIO", cropRatio());
        intent.putExtra("FILE_SOURCE", file);
        startActivityForResult(intent, REQUEST_CROP);
    }
}
