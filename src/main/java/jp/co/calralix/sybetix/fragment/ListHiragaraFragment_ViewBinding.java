/*
 * Binds the view with id recyclerview into ListHiragaraFragment.mRecyclerView and fails if the
 * layout lacks it; unbind clears the field again. A second unbind throws, because the first call
 * nulls the target reference.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class ListHiragaraFragment_ViewBinding implements Unbinder {
    public ListHiragaraFragment target;

    @UiThread
    public ListHiragaraFragment_ViewBinding(ListHiragaraFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListHiragaraFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
    }
}
