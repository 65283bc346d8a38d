/*
 * Picks the ViewModelProvider.Factory for the salon-name view model from the owner the producer
 * returns. If that owner supplies a default factory, that factory is used. Otherwise, including
 * when it returns null, the fragment's own default factory is the fallback. With
 * ViewModelOwnerProducer the owner is the fragment itself, so both paths end at the fragment's
 * factory.
 */
package app.ixtetia.insertsalonname;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryResolver extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;
    public ViewModelFactoryResolver(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The producer is asked on every invoke, so the owner is resolved when the factory is
        // needed.
        Object owner = ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;

        HasDefaultViewModelProviderFactory
        hasFactory = null;

        if (owner instanceof HasDefaultViewModelProviderFactory) {

            hasFactory =
                    (HasDefaultViewModelProviderFactory) owner;
        }

        if (hasFactory != null) {
            factory = hasFactory.getDefaultViewModelProviderFactory();
        }

        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // Throws if neither source yields a factory, so the delegate never gets null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
