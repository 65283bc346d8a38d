/*
 * Wires the sign-in/up view, found by ID in the inflated layout, to the fragment's onClick through
 * a debouncing listener, and undoes that wiring in unbind. The binding keeps both the target and
 * the view so that unbind can detach the listener later.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class EmptyStateNoticeFragment_ViewBinding implements Unbinder {
    public EmptyStateNoticeFragment target;
    public View signInUpView;

    @UiThread
    public EmptyStateNoticeFragment_ViewBinding(final EmptyStateNoticeFragment emptyStateNoticeFragment, View view) {
        this.target = emptyStateNoticeFragment;
        View signInUp = Utils.findRequiredView(view, R.id.tv_sign_in_up, "method 'onClick'");
        this.signInUpView = signInUp;
        signInUp.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                emptyStateNoticeFragment.onClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A null target means this binding was already unbound, so a second unbind call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.signInUpView.setOnClickListener(null);
        this.signInUpView = null;
    }
}
