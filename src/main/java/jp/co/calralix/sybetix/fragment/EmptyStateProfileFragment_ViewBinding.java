/*
 * Fills EmptyStateProfileFragment's tab layout and view pager fields from the inflated view, and
 * routes clicks on the sign-in/up view to the fragment's onClick. Every lookup is a required one,
 * so a layout that lacks any of the three IDs fails when it is bound rather than later.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import jp.sybetix.app.android.R;

public class EmptyStateProfileFragment_ViewBinding implements Unbinder {
    public EmptyStateProfileFragment target;
    public View signInUpView;

    @UiThread
    public EmptyStateProfileFragment_ViewBinding(final EmptyStateProfileFragment emptyStateProfileFragment, View view) {
        this.target = emptyStateProfileFragment;
        emptyStateProfileFragment.mTabLayout = Utils.findRequiredViewAsType(view, R.id.customer_page_tab_layout, "field 'mTabLayout'", TabLayout.class);
        emptyStateProfileFragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.customer_page_view_pager, "field 'mViewPager'", ViewPager.class);
        View signInUp = Utils.findRequiredView(view, R.id.tv_sign_in_up, "method 'onClick'");
        this.signInUpView = signInUp;
        signInUp.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                emptyStateProfileFragment.onClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Nulls the fragment's two view fields as well as the listener, so the fragment must not
        // use mTabLayout or mViewPager after unbind until it is bound again; a repeat call throws
        // because target is already null.
        EmptyStateProfileFragment emptyStateProfileFragment = this.target;
        if (emptyStateProfileFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        emptyStateProfileFragment.mTabLayout = null;
        emptyStateProfileFragment.mViewPager = null;
        this.signInUpView.setOnClickListener(null);
        this.signInUpView = null;
    }
}
