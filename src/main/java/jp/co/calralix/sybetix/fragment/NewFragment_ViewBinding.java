/*
 * Binds NewFragment's tab strip and pager from the inflated view and clears them again. The
 * constructor looks up both views by id and fails if either is missing or of the wrong type, and
 * unbind sets both fields back to null.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

/**
 * View binding class for NewFragment
 */
public class NewFragment_ViewBinding implements Unbinder {
    public NewFragment target;

    @UiThread
    public NewFragment_ViewBinding(NewFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewFragment target = this.target;
        // Bindings can be cleared only once; a second call finds the target already null and
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
