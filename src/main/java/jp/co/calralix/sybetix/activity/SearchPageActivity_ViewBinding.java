/*
 * Binds SearchPageActivity's tab layout and view pager by id from a source view, and clears both
 * fields on unbind.
 */
package jp.co.calralix.sybetix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class SearchPageActivity_ViewBinding implements Unbinder {
    public SearchPageActivity target;

    @UiThread
    public SearchPageActivity_ViewBinding(SearchPageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or has the wrong type; the field
        // description is used in that error message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchPageActivity target = this.target;
        // target is set to null on the first unbind, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.viewPager = null;
    }
}
