/*
 * Picks the ViewModelProvider factory for a lazily created view model: the owner's default factory
 * when the owner offers one, otherwise the fragment's own default factory. When built with a
 * FragmentOwnerProducer for the same fragment, both routes reach that fragment's factory.
 */
package app.ui.booking;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0
{
    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Object owner = ownerProducer.invoke();
        // An owner that is not a HasDefaultViewModelProviderFactory, or that returns null, falls
        // back to the fragment; the not-null check then throws if the factory is still null.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        }

        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
