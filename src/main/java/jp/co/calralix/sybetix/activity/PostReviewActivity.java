/*
 * Shows the review-posting fragment full screen with the toolbar hidden, passing the launching
 * intent's extras to it as arguments, and allows back only when a booking id was passed in.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import jp.co.calralix.sybetix.fragment.PostReviewFragment;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;

public class PostReviewActivity extends AppBaseActivity {

    @Override
    public void onBackPressed() {
        // Back navigation is blocked unless a booking id was passed in
        if (!TextUtils.isEmpty(getIntent().getStringExtra("extra_booking_id"))) {
            // A missing id and an empty id both block back.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }

        Bundle bundle = getIntent().getExtras();
        PostReviewFragment fragment = new PostReviewFragment();
        fragment.setArguments(bundle);

        // Runs on every creation, including after a restore, because there is no
        // savedInstanceState check.
        replaceFragment(R.id.ixtetia_page_fl_content, fragment);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ixtetia_page;
    }

    @Nullable
    @Override
    public String getTitleText() {
        return null;
    }
}
