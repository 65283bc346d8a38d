/*
 * Binding for the blank activity layout, whose root is exposed as rootLayout; it declares no
 * bindable variables, so callers only inflate it and take its root view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class ActivityBlankBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityBlankBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attach false, so the inflated root gets no parent layout
        // params; the cast throws ClassCastException if the layout yields another binding class.
        return (ActivityBlankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_blank, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
