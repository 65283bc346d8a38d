/*
 * Supplies a ViewModelProvider.Factory for a view-model lazy. It calls ownerProducer for the owner
 * and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory; otherwise it falls back to the fragment's own default
 * factory.
 */
package app.ui.booking;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public FirstFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory hasDefaultFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultFactory = null;
        }

        if (hasDefaultFactory != null) {
            factory = hasDefaultFactory.getDefaultViewModelProviderFactory();
        }

        // This fallback also runs when the owner returns a null default factory, so a factory is
        // still returned.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
