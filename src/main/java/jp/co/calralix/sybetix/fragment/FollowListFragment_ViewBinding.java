package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

/**
 * Binds the two views of FollowListFragment by id. unbind() clears them and may run only once.
 */
public class FollowListFragment_ViewBinding implements Unbinder {
    public FollowListFragment target;

    @UiThread
    public FollowListFragment_ViewBinding(FollowListFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FollowListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first, so a second unbind() call throws instead of clearing again.
            this.target = null;
            target.mSwipeRefreshLayout = null;
            target.etSearch = null;
        }
    }
}
