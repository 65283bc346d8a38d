package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.ui.booking.HashtagPostListFragment;
import app.salon.result.ActivityResultHandler;

public class ListPostActivity extends AppBaseActivity {

    @Override
    public String getTitleText() {
        // For a missing KEY_WORD, append adds "null", giving "#null".
        return new StringBuilder("#").append(getIntent().getStringExtra("KEY_WORD")).toString();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ixtetia_page;
    }

    /**
     * Passes the reenter result on to every fragment that handles it.
     *
     * @param resultCode The resultCode that Activity B called setResult() with.
     * @param data       The data Activity B included in its result.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Only fragments implementing ActivityResultHandler are notified, and each gets the same
        // result code and data.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityResultHandler) {
                ((ActivityResultHandler) fragment).handleResult(resultCode, data);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so these run ahead of
        // super.onCreate.
        requestWindowTransitions();
        disableSharedElementOverlay();
        super.onCreate(savedInstanceState);
        setToolbarIconVisible(false);

        if (savedInstanceState == null) {
            addFragment(R.id.ixtetia_page_fl_content, HashtagPostListFragment.Companion.newInstance(getIntent().getStringExtra("KEY_WORD")));
        }
    }

}
