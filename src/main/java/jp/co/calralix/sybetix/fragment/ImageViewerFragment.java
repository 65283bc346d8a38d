/*
 * Shows one image full screen in a zoomable TouchImageView and can save it to a folder named after
 * the app under the public Pictures directory. The URL arrives in the arguments under
 * "extra_image_url" and is read in onCreate. Glide then loads it for display, and Picasso loads it
 * again into an off-screen ImageView when saving. Saving starts in onClickImgDownload, which asks
 * for write-storage permission first. onRequestPermissionsResult resumes the save if the
 * permission is granted, or offers the app settings screen if it was denied for good.
 */
package jp.co.calralix.sybetix.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import jp.co.calralix.sybetix.customview.TouchImageView;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.dialog.LocationGuideListener;
import app.util.BindingAdapters;

public class ImageViewerFragment extends BaseFragment {
    public View rootView;
    public TouchImageView touchImageView;
    public String imageUrl;

    /**
     * Puts the string into the arguments so it survives recreation of the fragment; onCreate reads
     * it back under the same key.
     */
    public static ImageViewerFragment newInstance(String imageId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_image_url", imageId);
        ImageViewerFragment fragment = new ImageViewerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the arguments from newInstance; if none were set, getArguments() returns null and
        // this line throws.
        imageUrl = getArguments().getString("extra_image_url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image_viewer, container, false);
        ButterKnife.bind(this, rootView);

        touchImageView = rootView.findViewById(R.id.touch_image_view);
        touchImageView.setDrawGuideline(false);

        RequestBuilder<Drawable> url = Glide.with(getContext()).load(imageUrl);
        // The target fills the view when Glide delivers the image; if the load fails nothing is
        // set and the view stays empty.
        url.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // A BitmapDrawable is set as a bitmap, and any other type is set as a drawable.
                if (resource instanceof BitmapDrawable) {
                    Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
                    touchImageView.setImageBitmap(bmp);
                } else {
                    touchImageView.setImageDrawable(resource);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 300 is the request code that onClickImgDownload passes to requestPermissions, so only
        // that request is handled here.
        if(requestCode == 300) {
            // An empty result array means the request was interrupted, and neither branch acts.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])){
                showDialogWithOptions(getString(R.string.please_allow_access_to_your_photos), false, new LocationGuideListener() {
                    @Override
                    public void onConfirm(String message, boolean isConfirm, Bundle bundle) {
                        if(isConfirm) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onSkip(String message) {

                    }
                });
            }
        }
    }

    public void onClickImgDownload() {
        ArrayList<String> missingPermissions = new ArrayList<>();
        // Collects every missing permission, here only write access, so that one request covers
        // them all.
        if (ContextCompat.checkSelfPermission(getMainActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!missingPermissions.isEmpty()) {
            // If permission is missing, the save resumes from onRequestPermissionsResult once the
            // user answers.
            requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 300);
        } else {
            saveImage();
        }
    }

    public final void saveImage(){
        dismissKeyboard();
        // The target folder is Pictures followed by the app name; saveBitmapToFile receives this
        // path and the URL's extension.
        final String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + getString(R.string.app_name);
        final ImageView imageView = new ImageView(getContext());
        // Reloads the URL into a throwaway ImageView, so the saved bitmap comes from the source
        // image and not from the zoomed view.
        Picasso.get().load(imageUrl).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                hideLoading();
                Bitmap bmp = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                String ext = BindingAdapters.getExtension(imageUrl);
                File detectedFile = BindingAdapters.saveBitmapToFile(bmp, dirPath, ext);
                // Success means the file exists on disk; the media scan that follows makes the
                // file visible to gallery apps.
                if (detectedFile.exists()){
                    Toast.makeText(getMainActivity(), R.string.alert_save_image_success, Toast.LENGTH_LONG).show();
                    MediaScannerConnection.scanFile(getMainActivity(), new String[]{detectedFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {
                            String message = "-> uri=" + uri;
                        }
                    });
                }
            }

            @Override
            public void onError(Exception e) {
                hideLoading();
            }
        });
    }
}
