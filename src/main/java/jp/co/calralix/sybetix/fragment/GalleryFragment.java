/*
 * Lets the user pick a device photo, preview it in a crop view and pass the cropped image on as a
 * JPEG file. The screen depends on storage or media-image permission. Without it a panel asks for
 * access. Once permission exists, showGallery builds the grid, album spinner and loader, and it is
 * reached from onCreateView, onResume or the permission result. Photos arrive from
 * GalleryViewModel's image list and from taps in GalleryAdapter, and both go through loadImage. In
 * nail mode loadImage also sets a minimum zoom for non-square images, which the expand button
 * toggles. The Next menu action crops and saves the image, then opens CustomActivity with the
 * file.
 */
package jp.co.calralix.sybetix.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.data.AppConstants;
import app.booking.data.PhotoItem;
import app.di.AppComponent;
import app.gallery.GalleryAdapter;
import app.gallery.GalleryViewModel;
import app.gallery.GalleryViewModelFactory;
import app.ui.booking.BaseFragment;
import app.ui.booking.GalleryLoaderCallbacks;
import app.ui.decoration.GridSpacingDecoration2;
import app.ui.list.AlbumCursorAdapter;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.co.calralix.sybetix.customview.CropImageView;
import jp.sybetix.app.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;
import app.util.BindingAdapters;

public class GalleryFragment extends BaseFragment {

    public static final String TAG = GalleryFragment.class.getSimpleName();

    @BindView(R.id.gallery_crop_image_view)
    public CropImageView mCropImageView;

    @BindView(R.id.gallery_app_bar_layout)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.gallery_recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_permistion_main_title)
    public TextView mTvPermissionMainTitle;

    @BindView(R.id.tv_permistion_sub_title)
    public TextView mTvPermissionSubTitle;

    @BindView(R.id.tv_permistion_access)
    public TextView mTvPermisstionAccess;

    @BindView(R.id.permisstion_layout)
    public LinearLayout mLnPermission;
    @BindView(R.id.gallery_img_avatar_border)
    public ImageView mImgAvatarBorder;

    @BindView(R.id.ivExpandImage)
    public ImageView ivExpandImage;

    /**
     * Album spinner adapter, created with no cursor in showGallery.
     */
    public AlbumCursorAdapter adapter;

    public GalleryAdapter photoAdapter;

    public AppCompatSpinner spinner;
    public View rootView;
    public LoaderManager loaderManager;

    /**
     * initialized is set once showGallery has run, so onResume does not run it again. zoomExpanded
     * holds the expand button's state and carries over from one image to the next.
     */
    public boolean initialized = false, zoomExpanded = false;
    /**
     * Set in onCreateView from the activity's intent. Nail mode keeps the crop view's default
     * image, skips the reset before each load and computes expandZoom.
     */
    public boolean isNailPicker = false;
    public MenuItem nextMenuItem;
    public GalleryViewModel viewModel;
    /**
     * Minimum and expanded zoom for the current non-square nail image, set in loadImage.
     */
    public float expandZoom;

    /**
     * The view model is made here rather than in onCreate, so it exists before any view or
     * observer.
     */
    public GalleryFragment() {
        AppComponent.create();
        viewModel = new GalleryViewModelFactory().create(GalleryViewModel.class);
    }

    public final void showGallery() {
        // Requesting the menu here lets Next appear when permission arrives after the first menu
        // build. If the menu already exists, the item is shown at once.
        setHasOptionsMenu(true);
        if (nextMenuItem != null) {
            nextMenuItem.setVisible(true);
        }

        mAppBarLayout.setVisibility(View.VISIBLE);
        mLnPermission.setVisibility(View.GONE);
        adjustAppBarHeight();
        mRecyclerView.setHasFixedSize(true);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.activity_margin_2dp);
        mRecyclerView.addItemDecoration(new GridSpacingDecoration2(spacing, true));
        getToolbar().setNavigationIcon(AppUtils.getDrawableFromRes(getContext(), R.drawable.ic_close_black_24dp));
        // The album spinner sits in the toolbar, so it is found there rather than in rootView.
        spinner = (AppCompatSpinner) getToolbar().findViewById(R.id.spinner);
        adapter = new AlbumCursorAdapter(getActivity(), null);
        spinner.setAdapter(adapter);
        loaderManager = LoaderManager.getInstance(this);
        // Loader id 2 is started here; onDestroy destroys it along with id 1.
        loaderManager.initLoader(2, null, new GalleryLoaderCallbacks(this));
        initialized = true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, rootView);
        // The picker type comes from the host activity's intent, not from the fragment arguments.
        PhotoPickerActivity.PhotoPickerScreen screenType = (PhotoPickerActivity.PhotoPickerScreen) requireActivity().getIntent().getSerializableExtra("TYPE_SCREEN_PHOTO_PICKER");

        isNailPicker = screenType == PhotoPickerActivity.PhotoPickerScreen.NAIL_PHOTO;
        if (isNailPicker) {
            mCropImageView.useDefaultImage = true;
        }

        // The options menu is requested whenever the gallery is shown. Otherwise the
        // panel shows, and onResume or the permission result shows the gallery later.
        if (hasStoragePermission()) {
            showGallery();
            setHasOptionsMenu(true);
        } else {
            // Permission not granted.
            mLnPermission.setVisibility(View.VISIBLE);
            mTvPermissionMainTitle.setText(getString(R.string.please_allow_access_to_your_photos));
            mTvPermissionSubTitle.setText(getString(R.string.this_allows_sybetix_to_share_photos_from_your_library_and_save_photos_to_your_cameraroll));
            mTvPermisstionAccess.setText(getString(R.string.enable_library_access));
            mAppBarLayout.setVisibility(View.GONE);
        }

        // Toggles between the expanded zoom and the crop view's reset state. expandZoom is the
        // value from the last non-square nail image.
        ivExpandImage.setOnClickListener(v -> {
            if (!zoomExpanded) {
                mCropImageView.setZoom(expandZoom);
            } else {
                mCropImageView.reset();
            }
            zoomExpanded = !zoomExpanded;
        });

        // A tapped photo expands the app bar so the preview is in view, then loads. The callback
        // is a Kotlin function returning Unit, hence Unit.INSTANCE.
        photoAdapter = new GalleryAdapter(photo -> {
            mAppBarLayout.setExpanded(true, true);
            loadImage(photo);
            return Unit.INSTANCE;
        });
        mRecyclerView.setAdapter(photoAdapter);
        // Observed with the view lifecycle, so updates stop with the view. An empty list is
        // ignored; otherwise the first photo is previewed and the grid is filled.
        viewModel.getReadonlyImages().observe(getViewLifecycleOwner(), images -> {
            if (!images.isEmpty()) {
                PhotoItem photo = images.get(0);
                loadImage(photo);
                photoAdapter.submitList(images);
                mAppBarLayout.setExpanded(true, true);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a return from system settings with permission newly granted, while initialized
        // keeps the gallery from being built twice.
        if (hasStoragePermission() && !initialized) {
            showGallery();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any existing items before this menu is inflated.
        menu.clear();
        inflater.inflate(getMenuResId(), menu);
        nextMenuItem = menu.findItem(R.id.menu_item_next);
        // Without permission the item keeps the visibility from the menu resource until
        // showGallery shows it.
        if (hasStoragePermission()) {
            if (nextMenuItem != null) {
                nextMenuItem.setVisible(true);
            }
        }

        setMenuTextAction(nextMenuItem, getString(R.string.common_next), v -> {
            // A tap refused by ViewUtils.isClickAllowed(v, 300) does nothing, so no file is saved
            // and no screen is opened for it.
            if (!ViewUtils.isClickAllowed(v, 300)) {
                return;
            }

            if (isNailPicker) {
                AnalyticsTracker.getInstance(requireContext()).trackIxtetiaPostSelect();
            }

            // The crop is written as a JPEG under the cache directory and passed on as a one-item
            // file list extra.
            File nailPhotoFile = saveBitmapToFile(mCropImageView.getCroppedImage());
            // A failed save stops here without opening the next screen.
            if (nailPhotoFile == null) {
                return;
            }
            Intent intent = new Intent(getContext(), CustomActivity.class);
            intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.LIST_TAG_MENU);
            // Started as a plain activity rather than for a result, with LIST_TAG_MENU as its
            // screen type.
            intent.putExtra("extra_is_start_for_result", false);
            intent.putExtra("extra_file_list", new java.util.ArrayList<>(java.util.Collections.singletonList(nailPhotoFile)));
            startActivity(intent);
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    public int getMenuResId() {
        return R.menu.menu_gallery;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // loaderManager stays null if showGallery never ran, for example when permission was never
        // granted.
        if (loaderManager != null) {
            loaderManager.destroyLoader(1);
            loaderManager.destroyLoader(2);
        }
    }

    public final void loadImage(PhotoItem photo) {
        // Outside nail mode each new photo starts from the crop view's reset state. In nail mode,
        // only square images are reset, in onResourceReady.
        if (!isNailPicker) {
            mCropImageView.reset();
        }
        // Glide loads at a fixed 1336 by 1336 target instead of the crop view's own size.
        RequestOptions options = new RequestOptions().override(1336, 1336);
        RequestBuilder requestBuilder = Glide.with(requireContext())
                .load(photo.uri)
                .apply(options);
        requestBuilder
                .into(new com.bumptech.glide.request.target.CustomTarget() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Object o, Transition transition) {
                        // The resource is used as a BitmapDrawable so its bitmap can be handed to
                        // the crop view.
                        Bitmap bitmap = ((BitmapDrawable) o).getBitmap();
                        mCropImageView.setImageBitmap(bitmap);

                        if (isNailPicker) {
                            if (bitmap.getHeight() != bitmap.getWidth()) {
                                // Zoom that fits the shorter side, but never below the default for the orientation.
                                if (bitmap.getHeight() > bitmap.getWidth()) {
                                    // Portrait 1000 by 2000 gives max(0.5, 0.8) = 0.8, while 1000
                                    // by 1100 gives about 0.91.
                                    expandZoom = 0.8f;
                                    expandZoom = Math.max((float) bitmap.getWidth() / bitmap.getHeight(), expandZoom);
                                } else {
                                    // Landscape 2000 by 1000 gives max(0.5, 0.667) = 0.667, while
                                    // 1200 by 1000 gives about 0.83.
                                    expandZoom = 2f / 3;
                                    expandZoom = Math.max((float) bitmap.getHeight() / bitmap.getWidth(), expandZoom);
                                }
                                ivExpandImage.setVisibility(View.VISIBLE);
                                mCropImageView.setMinZoom(expandZoom);
                                // An expanded state carried over from the previous image is
                                // applied to the new one.
                                if (zoomExpanded) {
                                    mCropImageView.setZoom(expandZoom);
                                }
                            } else {
                                // Square images need no zoom limit, so the view is reset and the
                                // expand button hidden, while zoomExpanded keeps its value.
                                mCropImageView.reset();
                                ivExpandImage.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tv_permistion_access)
    public void onClickPermistionAcess() {
        // Below Android 13 the write-storage permission is requested, and from 13 on
        // READ_MEDIA_IMAGES, matching hasStoragePermission. 100 is the request code checked in
        // onRequestPermissionsResult.
        String permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ? "android.permission.WRITE_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES";
        requestPermissions(new String[]{permission}, 100);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length > 0) {
            // 0 and -1 are the values of PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
            if (grantResults[0] == 0) {
                showGallery();
            } else if (grantResults[0] == -1) {
                // When no rationale may be shown after a denial, the system dialog will not appear
                // again, so the app's settings page opens instead. onResume then builds the
                // gallery if access was granted there.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        }
    }

    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public void adjustAppBarHeight() {
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The app bar is made as tall as the screen is wide, e.g. 1080 pixels on a 1080-pixel-wide
        // screen, giving a square preview area.
        appBarLayoutParams.height = displayMetrics.widthPixels;
        mAppBarLayout.setLayoutParams(appBarLayoutParams);
    }

    /**
     * Failures are caught and logged, and null is returned for any failure, including one while
     * writing.
     */
    public File saveBitmapToFile(Bitmap bitmap) {
        File imagePath = null;
        try {
            // The directory is created if missing. If that fails, opening the stream throws and
            // the method returns null.
            File myDir = new File(AppConstants.cacheDirectory);
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            // The file gets a fresh name from BindingAdapters.newImageFileName inside the cache
            // directory.
            imagePath = new File(myDir.getAbsoluteFile() + File.separator + BindingAdapters.newImageFileName());

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imagePath);
                // 100 is the highest JPEG quality, so the crop is stored with the least
                // compression loss.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                // The stream is flushed and closed even when compress throws. An exception from
                // flush or close also reaches the catch and gives null.
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            imagePath = null;
        }
        return imagePath;
    }
}
