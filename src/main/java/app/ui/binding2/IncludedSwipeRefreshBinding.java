/*
 * Wraps a layout whose content is an included salon card and exposes that nested SalonCardBinding
 * as contentBinding. It declares no inflate helper of its own.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class IncludedSwipeRefreshBinding extends ViewDataBinding {

    @NonNull
    public final SalonCardBinding contentBinding;

    public IncludedSwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, SalonCardBinding contentBinding, SwipeRefreshLayout _includedTabTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        // Marks the nested binding as contained by this one, so executePendingBindings on the
        // nested binding is carried out through this binding.
        setContainedBinding(this.contentBinding);
    }
}
