/*
 * Supplies the ViewModelProvider.Factory used to build the fragment's NavigationEventProcessor.
 * invoke asks ownerProducer for the owner and uses that owner's default factory when the owner
 * offers one. Otherwise it falls back to the default factory of the fragment passed in. It pairs
 * with NavigationStoreProducer, which shares the same owner producer in the fragment constructor.
 */
package app.ixtetia.salonaddress.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationFactoryProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment owner;

    public NavigationFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.owner = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory;
        // The owner is resolved only when the factory is requested, not when this object is built.
        Object producedOwner = this.ownerProducer.invoke();
        boolean hasDefaultFactory = producedOwner instanceof HasDefaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (hasDefaultFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) producedOwner;
        }
        if (hasDefaultViewModelProviderFactory == null) {
            factory = null;
        } else {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // This fallback covers an owner that is not a HasDefaultViewModelProviderFactory, or one
        // that returns null. With NavigationOwnerProducer the owner is the fragment, so both paths
        // give the fragment's factory.
        if (factory == null) {
            factory = this.owner.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
