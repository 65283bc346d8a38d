/*
 * Supplies the ViewModelProvider.Factory for a view model lookup. It asks ownerProducer for the
 * owner and uses that owner's default factory when the owner offers one. When the owner does not
 * implement HasDefaultViewModelProviderFactory, or returns a null factory, it falls back to the
 * fragment's own default factory.
 */
package app.customer.page;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final Function0 ownerProducer;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        Object invoke = this.ownerProducer.invoke();
        if (!(invoke instanceof HasDefaultViewModelProviderFactory)) {
            invoke = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) invoke;
        // Example: an owner that is a fragment yields its own default factory; an owner that is
        // only a ViewModelStoreOwner falls through to this.fragment's factory.
        if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryLambda(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
