/*
 * Picks a ViewModel factory by asking the owner from ownerProducer for its default factory, and
 * falls back to the given fragment's default factory. The fragment builds this provider only when
 * its explicit factory producer is null.
 */
package app.card.veritrans;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final Function0<?> ownerProducer;
    public final Fragment fragment;

    @Override
    public ViewModelProvider.Factory invoke() {
        Object ownerProducerResult = ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory owner;
        // An owner that offers no default factory, or returns null for it, leaves factory null, so
        // the fragment's factory is used instead.
        if (ownerProducerResult instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) ownerProducerResult;
        } else {
            owner = null;
        }
        if (owner != null) {
            factory = owner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    public ViewModelFactoryProvider(Function0<?> ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
