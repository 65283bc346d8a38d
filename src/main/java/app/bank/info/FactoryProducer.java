/*
 * Resolves the ViewModelProvider.Factory for a lazily created view model. invoke() asks
 * ownerProducer for the owner and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory.
 */
package app.bank.info;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        final Object viewModelStoreOwner = ownerProducer.invoke();
        final HasDefaultViewModelProviderFactory hasDefaultFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        ViewModelProvider.Factory factory = hasDefaultFactory == null ? null : hasDefaultFactory.getDefaultViewModelProviderFactory();
        // The fragment's own default factory covers both an owner that does not implement the
        // interface and one that returns null.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    public FactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }


}
