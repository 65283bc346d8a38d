/*
 * Resolves a ViewModelProvider.Factory when invoked. It asks the owner producer for its default
 * factory and falls back to the fragment's own default factory.
 */
package app.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public FactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        Object object = this.ownerProducer.invoke();
        // Owners that don't offer a default factory, null included, fall through to the fragment.
        if (object instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) object;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        ViewModelProvider.Factory factory2 = null;
        if (hasDefaultViewModelProviderFactory != null) {
            ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            factory2 = factory;
        }

        // Also covers an owner whose getDefaultViewModelProviderFactory returned null.
        if (factory2 == null) {
            factory2 = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if the fragment's default factory is null as well, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(factory2, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory2;
    }
}
