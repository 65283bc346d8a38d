/*
 * Connects an AvailableTimeAdapter.ViewHolder to its single text view. The constructor looks up
 * the required time label in the row view and stores it on the holder, and unbind clears it again.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class AvailableTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AvailableTimeAdapter.ViewHolder target;

    @UiThread
    public AvailableTimeAdapter$ViewHolder_ViewBinding(AvailableTimeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvAvailableTime = Utils.findRequiredViewAsType(source, R.id.tvAvailableTime, "field 'tvAvailableTime'", AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AvailableTimeAdapter.ViewHolder target = this.target;
        // A second unbind fails here, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAvailableTime = null;
    }
}
