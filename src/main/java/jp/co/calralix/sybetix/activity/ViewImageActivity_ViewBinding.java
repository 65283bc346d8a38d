/*
 * Binds ViewImageActivity's views. The constructor looks up image_view into the activity's
 * imageView field and wires close_btn to call onBackPressed through a debouncing listener. unbind
 * clears both. A missing view makes the lookup throw, with a message naming the field or method.
 */
package jp.co.calralix.sybetix.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class ViewImageActivity_ViewBinding implements Unbinder {
    public ViewImageActivity target;

    public View closeButton;

    @UiThread
    public ViewImageActivity_ViewBinding(ViewImageActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view,
                "field 'imageView'", ImageView.class);
        closeButton = Utils.findRequiredView(source, R.id.close_btn,
                "method 'onViewClicked'");
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackPressed();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewImageActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
