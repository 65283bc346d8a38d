/*
 * Base binding for a layout holding a FragmentContainerView. It declares no fields, variables or
 * inflate method and passes only the component, root and field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding  {

    public FragmentContainerBinding(@Nullable Object _bindingComponent, @NonNull View _root,int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
