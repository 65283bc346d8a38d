/*
 * Full-screen image viewer: it sets a black status bar and, on a fresh start, adds an
 * ImageViewerFragment built from the extra_image_url extra into fl_content.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import jp.co.calralix.sybetix.fragment.ImageViewerFragment;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;

public class ImageViewerActivity extends AppBaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        Bundle bundle = getIntent().getExtras();
        String imageUrl = bundle.getString("extra_image_url");
        if (savedInstanceState == null) {
            addFragment(R.id.fl_content, ImageViewerFragment.newInstance(imageUrl));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling this with 0, 0 right after the back handling drops the exit animation, so the
        // viewer closes without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_image_viewer;
    }

    @Override
    public String getTitleText() {
        return null;
    }
}
