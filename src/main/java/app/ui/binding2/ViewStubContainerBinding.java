/*
 * Declares a LinearLayout container with three ViewStubProxy fields for the error, search and
 * empty content. Each proxy wraps a ViewStub whose layout is inflated only when it is first
 * needed, and afterwards it gives access to the inflated view and its binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ViewStubContainerBinding extends ViewDataBinding {



    @NonNull
    public final LinearLayout container;

    /**
     * Until its stub is inflated, a proxy exposes the ViewStub but has no inflated view.
     */
    @NonNull
    public final ViewStubProxy errorStub;

    @NonNull
    public final ViewStubProxy searchStub;

    @NonNull
    public final ViewStubProxy emptyStub;

    public ViewStubContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout container, ViewStubProxy errorStub, ViewStubProxy searchStub,
                                       ViewStubProxy emptyStub) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.errorStub = errorStub;
        this.searchStub = searchStub;
        this.emptyStub = emptyStub;
    }
}
