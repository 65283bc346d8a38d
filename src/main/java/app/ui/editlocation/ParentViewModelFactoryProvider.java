/*
 * Chooses the factory for the SalonViewModel when FactoryProvider.INSTANCE is null, with the same
 * steps as OwnerViewModelFactoryProvider. invoke uses the default factory of the owner from
 * ownerProducer if it implements HasDefaultViewModelProviderFactory and gives non-null, else the
 * stored fragment's default factory. Because ParentFragmentProvider returns that same fragment,
 * both paths lead to one fragment's default factory.
 */
package app.ui.editlocation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ParentViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    public final Function0 ownerProducer;

    @Override
    public final ViewModelProvider.Factory invoke() {
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory defaultFactoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (defaultFactoryOwner != null) {
            factory = defaultFactoryOwner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
