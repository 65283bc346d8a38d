/*
 * Builds the inherited media picker pager with two tabs: a library crop page and a camera capture
 * page. Both pages receive the picker screen type taken from the intent. A RESULT_OK from any
 * started activity is handed back to this activity's caller and closes the picker. The toolbar
 * spinner is shown only on the first tab.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import jp.sybetix.app.android.R;

import app.ui.booking.PhotoPickerCropFragment;
import app.ui.booking.ImageCaptureFragment;
import app.ui.list.PostPagerAdapter2;

public class PhotoPickerActivity extends MediaPickerActivity {

    public PhotoPickerScreen screenType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only the result code is checked.
        if(resultCode== RESULT_OK)
        {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void setupViewPager(){
        // getSerializableExtra returns null when the extra is absent, and that null is passed on
        // to both fragments.
        screenType = (PhotoPickerScreen) getIntent().getSerializableExtra("TYPE_SCREEN_PHOTO_PICKER");
        String[] tabTitles = {getString(R.string.gallery_library), getString(R.string.gallery_photo)};
        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Poppins-Regular.ttf"));
        pagerAdapter = new PostPagerAdapter2(typefaceSpan, getSupportFragmentManager(), tabTitles);

        Fragment cropFragment = new PhotoPickerCropFragment();
        Bundle cropArgs = new Bundle();
        cropArgs.putSerializable("TYPE_SCREEN_PHOTO_PICKER", screenType);
        cropFragment.setArguments(cropArgs);
        // The cast requires the fragment to extend app.ui.booking.BaseFragment; adding order gives
        // index 0 crop and index 1 capture, matching the order of tabTitles.
        pagerAdapter.fragments.add((app.ui.booking.BaseFragment) cropFragment);

        Fragment captureFragment = new ImageCaptureFragment();
        Bundle captureArgs = new Bundle();
        captureArgs.putSerializable("TYPE_SCREEN_PHOTO_PICKER", screenType);
        captureFragment.setArguments(captureArgs);
        pagerAdapter.fragments.add((app.ui.booking.BaseFragment) captureFragment);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Spinner spinner = (Spinner)toolbar.findViewById(R.id.spinner);
                // Page 0 shows the spinner with an empty title; page 1 hides the spinner but,
                // being INVISIBLE rather than GONE, keeps its space and shows the photo title.
                if (i == 0) {
                    spinner.setVisibility(View.VISIBLE);
                    toolbar.setTitle("");
                } else {
                    spinner.setVisibility(View.INVISIBLE);
                    toolbar.setTitle(getString(R.string.gallery_photo));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Done after the adapter is set, so the tabs take their titles from it.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Values travel between screens as Serializable extras under the TYPE_SCREEN_PHOTO_PICKER key.
     */
    public enum PhotoPickerScreen {USER_IMAGE, COVER_PHOTO, SALON_PHOTO, BANK_PHOTO, NAIL_PHOTO, MEMO_PHOTO};

}
