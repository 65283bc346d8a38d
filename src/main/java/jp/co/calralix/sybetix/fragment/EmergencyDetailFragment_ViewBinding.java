/*
 * Binds the one required label of EmergencyDetailFragment and clears it again on unbind(). A
 * missing or wrongly typed tv_required view makes the constructor throw.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class EmergencyDetailFragment_ViewBinding implements Unbinder {
    public EmergencyDetailFragment target;

    @UiThread
    public EmergencyDetailFragment_ViewBinding(EmergencyDetailFragment emergencyDetailFragment, View view) {
        this.target = emergencyDetailFragment;
        // The lookup checks both that the id exists and that the view is a TextView before storing
        // it in mTvRequired.
        emergencyDetailFragment.mTvRequired = Utils.findRequiredViewAsType(view, R.id.tv_required, "field 'mTvRequired'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        EmergencyDetailFragment emergencyDetailFragment = this.target;
        if (emergencyDetailFragment != null) {
            this.target = null;
            emergencyDetailFragment.mTvRequired = null;
            return;
        }
        // Reached on a second unbind(), since the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
