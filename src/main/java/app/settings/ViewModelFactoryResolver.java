/*
 * Supplies the factory for the view-model lazy. It asks the owner producer for the owner and uses
 * that owner's default factory when the owner offers one; otherwise it falls back to the
 * fragment's own default factory.
 */
package app.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryResolver extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryResolver(Function0 function0, Fragment fragment) {
        super(0);
        this.ownerProducer = function0;
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        Object owner = ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        // An owner that does not implement HasDefaultViewModelProviderFactory gives null here,
        // which sends the lookup to the fragment. With FragmentProvider the owner is the fragment
        // itself, so both paths yield the same factory.
        Object defaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? owner : null;
        if (defaultViewModelProviderFactory != null) {
            HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) defaultViewModelProviderFactory;
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // Throws if both sources produced null.
        Intrinsics.checkNotNullExpressionValue(factory,
                "(ownerProducer() as? Has\u2026tViewModelProviderFactory");

        return factory;
    }
}
