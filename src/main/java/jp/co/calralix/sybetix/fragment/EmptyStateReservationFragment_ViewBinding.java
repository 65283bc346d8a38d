/*
 * Connects the reservation empty state's sign-in/up view to the fragment's onClick and disconnects
 * it in unbind. The fragment has no bound fields, so the binding holds only the view it gave a
 * listener.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class EmptyStateReservationFragment_ViewBinding implements Unbinder {
    public EmptyStateReservationFragment target;
    public View signInUpView;

    @UiThread
    public EmptyStateReservationFragment_ViewBinding(final EmptyStateReservationFragment emptyStateReservationFragment, View view) {
        this.target = emptyStateReservationFragment;
        View signInUp = Utils.findRequiredView(view, R.id.tv_sign_in_up, "method 'onClick'");
        this.signInUpView = signInUp;
        signInUp.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                emptyStateReservationFragment.onClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Target serves as the bound flag: it is null after the first unbind, so a repeat call
        // throws before it reaches the view that was already nulled.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.signInUpView.setOnClickListener(null);
        this.signInUpView = null;
    }
}
