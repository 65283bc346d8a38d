/*
 * Binds the image and title views of a salon-type row to the holder's fields, and clears them
 * again. The constructor looks up each required view under source by id and stores it on the
 * target. unbind drops those references and the target, so the binding can be cleared only once.
 * The @UiThread annotations mark both steps for the UI thread.
 */
package jp.co.calralix.sybetix.adapter.ixtetia.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class SalonTypeTapTopAdapter$SalonTypeViewHolder_ViewBinding implements Unbinder {
    public SalonTypeTapTopAdapter.SalonTypeViewHolder target;

    @UiThread
    public SalonTypeTapTopAdapter$SalonTypeViewHolder_ViewBinding(SalonTypeTapTopAdapter.SalonTypeViewHolder target,
                                                                  View source) {
        this.target = target;

        // A view that is missing under source, or is not of the requested type, makes the lookup
        // fail and names the field in its message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The root layout is only looked up; the holder does not keep it.
        LinearLayout llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalonTypeTapTopAdapter.SalonTypeViewHolder target = this.target;
        // A null target means unbind already ran. Clearing this.target right after the check makes
        // a second call throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvTitle = null;
    }
}
