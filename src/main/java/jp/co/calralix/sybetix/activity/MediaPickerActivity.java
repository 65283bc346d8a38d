/*
 * Lets the user pick media from two tabs, a gallery and a photo page, once the needed permissions
 * are handled. onCreate checks permissions by API level and either builds the pager at once or
 * requests them; in the second case onRequestPermissionsResult builds it. A MenuEventBus event,
 * received while the activity is registered between onStart and onDestroy, ends the screen with
 * RESULT_OK.
 */
package jp.co.calralix.sybetix.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;

import jp.co.calralix.sybetix.customview.GalleryViewPager;
import jp.co.calralix.sybetix.fragment.GalleryFragment;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.ui.list.PostPagerAdapter2;
import app.event.MenuEventBus;
import app.client.android.core.gallery.BaseImageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MediaPickerActivity extends AppBaseActivity {

    @BindView(R.id.media_picker_tab_layout) public TabLayout mTabLayout;
    @BindView(R.id.media_picker_view_pager) public GalleryViewPager mViewPager;

    public PostPagerAdapter2 pagerAdapter;

    @Override public int getLayoutRes() {
        return R.layout.activity_media_picker;
    }

    @Override public String getTitleText() {
        return null;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before setupViewPager, which uses mViewPager and mTabLayout.
        ButterKnife.bind(this);

        ArrayList<String> permissions = new ArrayList<>();
        // Below API 33, storage write and camera access are both checked; from 33 on, only image
        // read access is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) permissions.add(Manifest.permission.CAMERA);
        } else {
            int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            if (storagePermission != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        }

        // If everything is already granted, the pager is built right away with no request.
        if (!permissions.isEmpty()) {
            // Request permission if it has not been grant with given code
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[]{}), 300);
        } else {
            setupViewPager();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any MenuEventBus event closes the picker with RESULT_OK and no result data.
     */
    @Subscribe public void onEvent(MenuEventBus event) {
        setResult(RESULT_OK);
        finish();
    }

    @Override public void onRequestPermissionsResult(int requestCode,
                                                     @NonNull String[] permissions,
                                                     @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The pager is built for request 300 whatever the grant results are, so the tabs appear
        // even when a permission was denied.
        if (requestCode == 300) {
            setupViewPager();
        }
    }

    @Override public void onStart() {
        super.onStart();
        // The isRegistered check avoids registering a second time on each restart, since
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setupViewPager() {
        // Titles and fragments are added in the same order, so tab 0 is the gallery and tab 1 the
        // photo page.
        String[] titles = {getString(R.string.gallery_library), getString(R.string.gallery_photo)};

        CalligraphyTypefaceSpan span = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Poppins-Regular.ttf"));
        pagerAdapter = new PostPagerAdapter2(span, getSupportFragmentManager(), titles);
        pagerAdapter.fragments.add(new GalleryFragment());
        pagerAdapter.fragments.add(new BaseImageFragment());

        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //NO-OP
            }

            @Override public void onPageSelected(int position) {
                // The gallery page shows the toolbar spinner with an empty title; the photo page
                // hides the spinner, keeping its space with INVISIBLE, and shows the photo title.
                final Spinner mToolbarSpinner = (Spinner) toolbar.findViewById(R.id.spinner);
                if (position == 0) {
                    mToolbarSpinner.setVisibility(View.VISIBLE);
                    toolbar.setTitle("");
                } else {
                    mToolbarSpinner.setVisibility(View.INVISIBLE);
                    toolbar.setTitle(getString(R.string.gallery_photo));
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
                //NO-OP
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
    }
}
