package app.client.android.core.gallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.List;

import bolts.Task;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.util.BindingAdapters;
import app.util2.AnalyticsTracker;

/**
 * The "photo" tab of the media picker: a live camera preview with a shutter button. The camera
 * runs only while the tab is the pager's current page and the fragment is resumed. A taken
 * picture is turned upright, saved as a JPEG in the cache directory and handed to
 * onImageCaptured, which here goes on to the post flow (the tag-menu screen, as the gallery tab's
 * Next does). Subclasses (ImageCaptureFragment) send the file elsewhere.
 */
@SuppressWarnings("deprecation")
public class BaseImageFragment extends BaseFragment implements SurfaceHolder.Callback {

    public static final String TAG = BaseImageFragment.class.getSimpleName();
    /** Request code of the camera permission asked from the permission text. */
    public static final int REQUEST_CAMERA_PERMISSION = 101;
    /** Longest side of a saved picture. */
    public static final int MAX_PICTURE_SIZE = 2048;

    public FrameLayout rootView;
    public SurfaceView previewView;
    public ImageView shutterButton;
    public TextView permissionText;

    public Camera camera;
    public int cameraId = -1;
    public boolean surfaceReady = false;
    /** True from the shutter press until the saved file is handed on; blocks double shots. */
    public boolean capturing = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(Color.BLACK);

        previewView = new SurfaceView(context);
        previewView.getHolder().addCallback(this);
        rootView.addView(previewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        shutterButton = new ImageView(context);
        shutterButton.setImageResource(android.R.drawable.ic_menu_camera);
        shutterButton.setContentDescription(getString(R.string.gallery_photo));
        FrameLayout.LayoutParams shutterParams = new FrameLayout.LayoutParams((int) (72 * density), (int) (72 * density), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = (int) (24 * density);
        shutterButton.setOnClickListener(v -> takePicture());
        rootView.addView(shutterButton, shutterParams);

        // Shown instead of the preview until the camera permission is granted; a tap asks for it.
        permissionText = new TextView(context);
        permissionText.setText(R.string.please_allow_access_to_your_camera);
        permissionText.setTextColor(Color.WHITE);
        permissionText.setGravity(Gravity.CENTER);
        permissionText.setVisibility(View.GONE);
        permissionText.setOnClickListener(v -> requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION));
        rootView.addView(permissionText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCamera();
    }

    @Override
    public void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        releaseCamera();
        super.onDestroyView();
    }

    /** The pager calls this (through setMenuVisibility) when the tab is shown or left. */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        updateCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            updateCamera();
        }
    }

    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the camera when the tab is shown, resumed and its surface exists; otherwise releases it. */
    public final void updateCamera() {
        if (rootView == null || getActivity() == null) return;
        boolean shown = isResumed() && isMenuVisible();
        if (!shown) {
            releaseCamera();
            return;
        }
        boolean granted = hasCameraPermission();
        permissionText.setVisibility(granted ? View.GONE : View.VISIBLE);
        shutterButton.setVisibility(granted ? View.VISIBLE : View.GONE);
        if (granted && surfaceReady && camera == null) {
            openCamera();
        }
    }

    public void openCamera() {
        try {
            cameraId = findBackCamera();
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size pictureSize = largestSize(parameters.getSupportedPictureSizes());
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(previewRotation());
            camera.setPreviewDisplay(previewView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "camera could not be opened", e);
            releaseCamera();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        capturing = false;
    }

    /** The first back-facing camera, or camera 0 when there is none. */
    public final int findBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return 0;
    }

    @Nullable
    public static Camera.Size largestSize(@Nullable List<Camera.Size> sizes) {
        Camera.Size largest = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (largest == null || size.width * size.height > largest.width * largest.height) {
                    largest = size;
                }
            }
        }
        return largest;
    }

    /** Degrees the display is turned from its natural orientation. */
    public final int displayDegrees() {
        switch (requireActivity().getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** Clockwise turn that shows the camera image upright on this display. */
    public final int previewRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + displayDegrees()) % 360) % 360;
        }
        return (info.orientation - displayDegrees() + 360) % 360;
    }

    public void takePicture() {
        if (camera == null || capturing) return;
        capturing = true;
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        final int rotation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (info.orientation + displayDegrees()) % 360
                : (info.orientation - displayDegrees() + 360) % 360;
        camera.takePicture(null, null, (data, takenBy) -> {
            // Decoding and writing run off the main thread; the file comes back on it.
            Task.callInBackground(() -> savePicture(data, rotation)).continueWith(task -> {
                capturing = false;
                if (camera != null) {
                    // The preview stops after a shot; restart it for the next one.
                    camera.startPreview();
                }
                File file = task.getResult();
                if (task.getError() != null || file == null || !file.exists()) {
                    if (task.getError() != null) {
                        Log.w(TAG, "picture could not be saved", task.getError());
                    }
                    return null;
                }
                if (isAdded()) {
                    onImageCaptured(file);
                }
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        });
    }

    /** Decodes the JPEG (scaled down to MAX_PICTURE_SIZE), turns it upright and saves it. */
    public File savePicture(byte[] data, int rotation) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_PICTURE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) return null;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        bitmap = BindingAdapters.resizeBitmap(bitmap, MAX_PICTURE_SIZE);
        return BindingAdapters.saveBitmapToCache(bitmap, BindingAdapters.newImageFileName());
    }

    /**
     * The post flow: like the gallery tab's Next, the picture goes to the tag-menu screen, which
     * then opens the post form.
     */
    public void onImageCaptured(File file) {
        PhotoPickerActivity.PhotoPickerScreen screenType = (PhotoPickerActivity.PhotoPickerScreen) requireActivity().getIntent().getSerializableExtra("TYPE_SCREEN_PHOTO_PICKER");
        if (screenType == PhotoPickerActivity.PhotoPickerScreen.NAIL_PHOTO) {
            AnalyticsTracker.getInstance(requireContext()).trackIxtetiaPostSelect();
        }
        Intent intent = new Intent(getContext(), CustomActivity.class);
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.LIST_TAG_MENU);
        intent.putExtra("extra_is_start_for_result", false);
        intent.putExtra("extra_file", file);
        startActivity(intent);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        updateCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            camera.setDisplayOrientation(previewRotation());
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }
}
