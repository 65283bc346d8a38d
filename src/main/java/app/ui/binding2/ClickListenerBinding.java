/*
 * Declares the base for bindings that expose one bindable click listener, mClickListener, and
 * leaves the abstract setClickListener for each subclass to implement.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickListenerBinding extends ViewDataBinding {
    @Bindable public View.OnClickListener mClickListener;

    public ClickListenerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
